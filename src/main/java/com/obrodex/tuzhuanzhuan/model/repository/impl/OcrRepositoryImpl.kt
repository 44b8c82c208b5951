package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.util.Log
import com.obrodex.tuzhuanzhuan.ImageApiService
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.OcrApi
import com.obrodex.tuzhuanzhuan.OcrFileApi
import com.obrodex.tuzhuanzhuan.OcrRecordDao2
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.TimeService
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType.DOCX
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType.TXT
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType.XLS
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrConvert
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCUploadparBeanOld
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import kotlinx.coroutines.delay
import com.obrodex.tuzhuanzhuan.MediaType.Companion.toMediaTypeOrNull
import com.obrodex.tuzhuanzhuan.RequestBody.Companion.asRequestBody
import java.io.File

class OcrRepositoryImpl(
    val ocrFileService: OcrFileApi,
    val ocrService: OcrApi,
    val localService: LocalService,
    val ocrRecordDao: OcrRecordDao2,
    val objectRecognitionService: ImageApiService,
    timeService: TimeService
) : BaseRepository(timeService), OcrService {

    companion object {
        private const val TAG = "OcrRepositoryImpl"
    }

    override suspend fun longQuickocr(bean: RCOcrResultBean): RCOcrBean {
        // Passed to every result query of a long picture
        val longPictureFlag = 1
        val ocrType: RCOcrType = bean.ocrType
        bean.isLongPicture = true
        var fileType = XLS
        // This mapping depends on the declaration order of RCOcrType: the first constant gives
        // XLS, the second DOCX, all others TXT.
        when (ocrType.ordinal) {
            0 -> fileType = XLS
            1 -> fileType = DOCX
            else -> fileType = TXT
        }
        val file = File(bean.cropFile)//裁剪的图片
        val list = localService.splitImage(file)//图片分片
        val type = if (ocrType == RCOcrType.HandWriteOcr) "ocrhand" else "ocr"
        val upparBean = RCUploadparBeanOld(
            type,
            fileName = FileUtils.generateUniqueName(file.name),
            fileType = fileType.suffix
        )
        //获取上传地址
        val (taskTag, uploadUrl, uploadType) = ocrService.getUploadParams(upparBean.toRequestBody())

        // Each slice is sent with its position and the total slice count, in the order splitImage
        // returned them.
        list.forEachIndexed { index, filet ->
            val fileRequestBody = filet.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            tryLog {
                ocrFileService.uploadFile(uploadUrl, taskTag, uploadType, index, list.size, fileRequestBody)
            }
        }

        var ocrinfo: RCOcrConvert? = null
        // Polls up to 35 times, waiting 1 s after each of the first two failed attempts and 2 s
        // after each later one, so it gives up after 68 s of waiting. A thrown error is logged and
        // polling continues, and ocrinfo keeps the last response received.
        for (i in 1..35) {
            try {
                ocrinfo = ocrService.getOCRresult(taskTag, longPictureFlag)
            } catch (e: Throwable) {
                Log.e(TAG, "quickocrForBigImage: ", e)
            }
            if (ocrinfo != null && ocrinfo.isSuccess) {
                break
            } else {
                delay(if (i < 3) (1 * 1000).toLong() else (2 * 1000).toLong())
            }
        }

        val expect = RCOcrBean()
        // TXT text is taken directly from the last response. Other formats, or no response at all,
        // go through the download request.
        if (fileType === TXT && ocrinfo != null) {
            expect.tasktag = taskTag
            expect.txtcontent = ocrinfo.txtcontent ?: ""
        } else {
            val download = tryLog { ocrFileService.downloadFile(taskTag) }
            expect.tasktag = taskTag
            expect.downurl = download.downurl
        }
        return expect
    }

}
