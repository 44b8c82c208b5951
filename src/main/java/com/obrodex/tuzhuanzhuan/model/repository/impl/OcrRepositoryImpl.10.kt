package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.ApiService
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.OcrApi
import com.obrodex.tuzhuanzhuan.OcrRepository
import com.obrodex.tuzhuanzhuan.saveBitmap
import com.obrodex.tuzhuanzhuan.model.bean.RCCorrectionResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.ex.CorrectionException
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import com.obrodex.tuzhuanzhuan.utils.FileUtils

class OcrRepositoryImpl(
    val apiService: ApiService,
    val bitmapFileWriter: LocalService,
    val crypto: OcrApi
) : BaseRepository(), OcrRepository {

    override suspend fun oldPhotoRepair(
        bean: RCOcrResultBean
    ) {
        val bitmap = handleCorpOptions(bean)
        //图片宽或高不大于32时抛出异常
        if (bitmap.width <= 32 || bitmap.height <= 32) {
            throw OcrException(20021)
        }

        //将裁剪完的图片进行缩放
        val scaleBitmap =
            BitmapUtils.scaleWithMaxWidthAndHeight(bitmap, 2048, 2048)
                ?: throw OcrException(20011)

        //将裁剪过后的图片写入到裁剪文件路径中
        val f = saveBitmap(bitmapFileWriter, scaleBitmap)
        // The scaled image's path is stored before the request, which sends only the name taken
        // from it.
        bean.cropFile = f.absolutePath
        val fileNameWithParams =
            FileUtils.getFileNameAfterSeparator(bean.cropFile)

        //获取提交任务返回体
        val response = executeRequest { oldPhotoRepairResponse(fileNameWithParams, bean) }


        //使用任务id轮询任务结果
        var taskState =
            pollPhotoRepairTaskState(90, 2500L, response.task_id)

        // A failed poll (null) and a finished but unsuccessful task both end in the same error.
        if (taskState == null) {
            //抛出异常，请求接口失败
            throw OcrException(20012)
        } else {
            if (taskState.isSuccess()) {
                //下载结果文件
                val downloadFile = handlerDownload(taskState.video_url)
                bean.setDownloadFile(downloadFile)
            } else {
                throw OcrException(20012)
            }
        }
    }

    /***
     * 下载结果文件
     */
    private suspend fun handlerDownload(downloadUrl: String?, desName: String? = null): String {
        // A missing URL yields an empty path instead of an error.
        if (downloadUrl.isNullOrEmpty()) return ""
        val split = downloadUrl.split("?")
        if (split.isEmpty()) return ""
        val body = timeService.getResponseBody(downloadUrl)
        // The URL without its query string is passed to the file writer.
        val downloadFile = bitmapFileWriter.downloadToFile(body, split[0], desName)
        if (!downloadFile.exists()) throw OcrException(20007)
        return downloadFile.absolutePath
    }

    /***
     * 获取错误矫正信息
     */
    override suspend fun errorCorrection(bean: RCOcrResultBean): RCCorrectionResponse? {
        val str = bean.tempText
        if (TextUtils.isEmpty(str)) throw CorrectionException(400001)
        val chunks = mutableListOf<String>()
        var remainingText: String = str
        // Text is split into 2000-character chunks, e.g. 4500 characters give 2000, 2000 and 500;
        // exactly 2000 stays one chunk.
        while (remainingText.length > 2000) {
            val chunk = remainingText.substring(0, 2000)
            chunks.add(chunk)
            remainingText = remainingText.substring(2000)
        }
        // The remainder is always added and is never empty here, because blank text was rejected
        // above.
        chunks.add(remainingText)

        return executeRequest { errorCorrection(chunks) }
    }


    private suspend fun handleCorpOptions(bean: RCOcrResultBean): Bitmap {
        //解码图片，滤镜、旋转后进行裁剪操作
        var compressBitmap = BitmapFactory.decodeFile(bean.displayImage)
        // Cropping runs last, so the crop points are detected on the already filtered and rotated
        // bitmap.
        compressBitmap = BitmapUtils.filterBitmap(bean.filter, compressBitmap)
        compressBitmap = BitmapUtils.rotateBitmap(compressBitmap, bean.rotate)
        val bitmaps = BitmapUtils.detectCropPoints(compressBitmap, bean.isCropAll, bean.points)
        val cropBitmap = BitmapUtils.cropBitmap(compressBitmap, bitmaps)
        return cropBitmap
    }
}
