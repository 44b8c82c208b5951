package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import com.obrodex.tuzhuanzhuan.imagecount.ModelManager
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo
import okhttp3.ResponseBody
import java.io.File

/**
 * The local file service (LocalServiceImpl) that the records, OCR and ID-photo repositories use: saving
 * bitmaps and downloads, cutting files into upload parts, and the ID-photo images.
 */
interface LocalService {
    /** Writes a downloaded body to the download path for url and name. */
    suspend fun writeResponseBodyToDisk(body: ResponseBody, url: String, name: String): File

    /** One ID photo per colour of specInfo, keyed by colour name. */
    suspend fun makeIdPhotos(path: String, specInfo: SpecInfo): LinkedHashMap<String, String>

    /** Cuts file into the parts of a multi-part upload. */
    suspend fun splitFile(file: File): ArrayList<File>

    /** The files directly in dir, in name order. */
    suspend fun getFileByDirectory(dir: File): List<File>

    suspend fun saveImageToFile(bitmap: Bitmap, name: String = "", recycle: Boolean = false): File

    /** A copy of the image at path in the app's store; null when it is no image. */
    suspend fun loadImage(path: String): String?

    /** A sheet of print paper filled with copies of the photo at path. */
    suspend fun makePrintIdPhoto(path: String): String

    /** Counts the objects of the cropped image with the model; the marked image's path and the count text. */
    suspend fun imageCount(recordName: String, ocrResultBean: RCOcrResultBean, modelBean: ModelManager.ModelBean): Pair<String?, String?>
}
