package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.obrodex.tuzhuanzhuan.ConvertApi
import com.obrodex.tuzhuanzhuan.FileRequestBody
import com.obrodex.tuzhuanzhuan.ImageApiService
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.OcrRecordDao2
import com.obrodex.tuzhuanzhuan.ValidationConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCUploadparBeanOld
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File

class OcrRepositoryImpl(
    @JvmField val localStore: OcrRecordDao2,
    @JvmField val bitmapFileWriter: LocalService,
    @JvmField val uploadApi: ConvertApi,
    @JvmField val networkConfig: ImageApiService
) : BaseRepository(), ValidationConfig {


    /**
     * Crops, checks and rescales the image, then uploads it for colouring and records both the
     * crop and the result paths on the bean.
     */
    override suspend fun paintBWPhoto(recognitionResultBean: RCOcrResultBean) {

        var bitmap = handleCorpOptions(recognitionResultBean)
        val minWidth = minOf(bitmap.width, bitmap.height)
        val maxWidth = maxOf(bitmap.width, bitmap.height)
        val aspectRatio = maxWidth.toFloat() / minWidth.toFloat()
        // Rejects a short side under 10 px or a long side over 4x the short side; 100x450 gives
        // 4.5 and is rejected.
        if ( minWidth < 10 || aspectRatio > 4) {
            throw OcrException(20011)
        }
        // Caps both sides at 5000 px; a null scale result is rejected with the same code.
        bitmap = BitmapUtils.scaleWithMaxWidthAndHeight(bitmap, 5000, 5000) ?: throw OcrException(20011)

        val imageFile = bitmapFileWriter.saveBitmapToFile(bitmap)
        recognitionResultBean.cropFile = imageFile.absolutePath
        // Crops above 5 MB are shrunk before upload
        if (imageFile.length() > 5242880L) {
            withIoContext {
                // A decode failure leaves the oversized file as it is; otherwise it is overwritten
                // in place, so cropFile stays valid.
                BitmapFactory.decodeFile(imageFile.absolutePath)?.let { cropped ->
                    imageFile.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                }
            }
        }
        val fileName = FileUtils.getFileNameAfterSeparator(recognitionResultBean.cropFile)
        val requestFile: FileRequestBody = FileRequestBody(File(recognitionResultBean.displayImage), null)
        val imageRequest = networkConfig.uploadPhotoColor(fileName, requestFile)
        // The result arrives as base64 and is saved as a separate file from the crop.
        val bitmapColor = BitmapUtils.getBitmapFromBase64(imageRequest.image)
        val imageFile2 = bitmapFileWriter.saveBitmapToFile(bitmapColor)
        recognitionResultBean.downloadFile = imageFile2.absolutePath

    }


    override suspend fun fetchResultUrl(outputFilePath: String, fileExtension: String): String {

        val originalImageFile = File(outputFilePath)
        // Files above 50 MB are rejected
        if (originalImageFile.length() > 52428800L) {
            throw OcrException(20009)
        }
        val originalFilename = originalImageFile.name
        val uniqueFilename = FileUtils.generateUniqueName(originalFilename)
        val requestParameters = RCUploadparBeanOld(filename = uniqueFilename)
        with(requestParameters) {
            tasktype = "img2jpg"
            fileversion = "hdim"
            outputfileextension = fileExtension
        }
        return runUploadTask(outputFilePath, requestParameters)

    }


    /**
     * Same flow as paintBWPhoto, with smaller limits and the clarity endpoint.
     */
    override suspend fun fuzzyFaceRepair(recognitionResultBean: RCOcrResultBean) {
        var bitmap = handleCorpOptions(recognitionResultBean)
        // Both sides must be at least 32 px; there is no aspect-ratio limit here.
        if ( bitmap.width < 32 || bitmap.height < 32) {
            throw OcrException(20011)
        }
        bitmap = BitmapUtils.scaleWithMaxWidthAndHeight(bitmap, 2048, 2048) ?: throw OcrException(20011)

        val imageFile = bitmapFileWriter.saveBitmapToFile(bitmap)
        recognitionResultBean.cropFile = imageFile.absolutePath
        // Crops above 3 MB are shrunk before upload
        if (imageFile.length() > 3145728L) {
            withIoContext {
                BitmapFactory.decodeFile(imageFile.absolutePath)?.let { cropped ->
                    imageFile.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                }
            }
        }
        val fatFileName = FileUtils.getFileNameAfterSeparator(recognitionResultBean.cropFile)
        val fatRequestFile= FileRequestBody(File(recognitionResultBean.displayImage), null)

        val fatImageRequest = networkConfig.uploadPhotoClear(fatFileName, fatRequestFile)
        val fatBitmapColor = BitmapUtils.getBitmapFromBase64(fatImageRequest.image)

        val finalFile = bitmapFileWriter.saveBitmapToFile(fatBitmapColor)
        recognitionResultBean.downloadFile = finalFile.absolutePath

    }

}
