package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.obrodex.tuzhuanzhuan.BitmapFileWriter
import com.obrodex.tuzhuanzhuan.CacheStore
import com.obrodex.tuzhuanzhuan.ConvertApi
import com.obrodex.tuzhuanzhuan.CryptoRemoteService
import com.obrodex.tuzhuanzhuan.ImagePathRepository
import com.obrodex.tuzhuanzhuan.NetworkConfigRemoteService
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.findImages
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrConvert
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCUploadparBeanOld
import com.obrodex.tuzhuanzhuan.model.ex.ApiException
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File
import kotlinx.coroutines.delay
import com.obrodex.tuzhuanzhuan.MediaType.Companion.toMediaType
import com.obrodex.tuzhuanzhuan.RequestBody.Companion.asRequestBody

class OcrRepositoryImpl(
    val crypto: CryptoRemoteService,
    val uploadApi: ConvertApi,
    val bitmapFileWriter: BitmapFileWriter,
    val networkConfig: NetworkConfigRemoteService,
    val localStore: CacheStore
) : BaseRepository(), OcrService {

    override suspend fun downloadOcrImage(
        type: RCOcrType,
        upPath: String,
        downPath: String?,
        targetName: String,
        photoProvider: ImagePathRepository,
        progress: ((Int) -> Unit)?
    ): List<RCOcrResultBean> {
        val downPathDir = FileUtils.getDownloadDir().absolutePath + File.separator + targetName + ".jpg"
        val listDown = mutableListOf<String>()
        var sourcePath = photoProvider.resolveImageLocalPath(upPath)
        val bmp = BitmapFactory.decodeFile(sourcePath)

        // Small images are scaled up to a width of 1500 px before further processing
        if (bmp.width < 1000 && bmp.height < 1000) {
            val srcW = bmp.width
            val srcH = bmp.height
            val targetWf = 1500f
            // The scale comes from the width alone, so 750×500 becomes 1500×1000, but a narrow
            // 100×900 image is scaled 15× to 1500×13500.
            val scaleRatio = targetWf / srcW
            val matrix = Matrix().apply { postScale(scaleRatio, scaleRatio) }
            val dst = Bitmap.createBitmap(bmp, 0, 0, srcW, srcH, matrix, true)
            Canvas(dst).drawBitmap(bmp, matrix, Paint())
            sourcePath = photoProvider.resolveImageLocalPath(
                FileUtils.saveBitmap(dst, fileFormat = Bitmap.CompressFormat.JPEG)!!
            )
        }


        // The file at sourcePath is deleted only when this returns true. Without upscaling that is
        // the resolved upPath file itself.
        if (FileUtils.createOrExistsFile(sourcePath, downPathDir)) {
            FileUtils.deleteFile(sourcePath)
            val images = findImages(downPathDir)
            listDown.addAll(images)
        }

        // Results start with empty text, and each position is its index in the found image list.
        return listDown.mapIndexed { index, s ->
            RCOcrResultBean(
                itemType = type,
                langType = RCLangType.CHN_ENG,
                result = "",
                localFilePath = upPath,
                showPath = s,
                abbreviation = s,
                position = index
            )
        }

    }

    private suspend fun uploadFiles(
        dir: String,
        par: RCUploadparBeanOld
    ): String {
        val files = bitmapFileWriter.getFileByDirectory(File(dir))

        // The three values are unpacked by position: task id, token, part size.
        val (finishedTaskId, taskToken, partSize) = uploadApi.getUploadParams(par.toRequestBody())
        // Parts are sent one after another in list order, with a zero-based part number.
        files.forEachIndexed { index, file ->

            val requestFile = file.asRequestBody("application/octet-stream".toMediaType())
            executeRequest {
                uploadApi.uploadChunk(
                    ocrTaskId = finishedTaskId,
                    partSize = partSize,
                    token = taskToken,
                    partNumber = index,
                    data = requestFile
                )
            }

        }

        // Poll the conversion status with growing intervals until it succeeds or fails
        var delay: Long
        var convert: RCOcrConvert? = null
        var index = 0
        // The loop has no retry cap; it ends only on success or on a status code other than 20000.
        // A failed status call is logged and the previous response is kept, so a response that is
        // neither success nor failure just leads to another wait.
        while (true) {
            index++

            if (index in 1..4) {
                delay = 2000L
            } else if (index in 5..10) {
                delay = 3000L
            } else {
                delay = 5000L
            }

            try {
                convert = uploadApi.getTaskStatus(finishedTaskId, 0)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            if (convert?.isSuccess() == true) {
                break
            }
            if (convert != null && convert.code != 20000) {
                throw ApiException(convert.requestUrl, convert.code, convert.message)
            }
            delay(delay)

        }
        val down = executeRequest {
            uploadApi.downloadFile(finishedTaskId)
        }
        return download(down.downurl)
    }


}
