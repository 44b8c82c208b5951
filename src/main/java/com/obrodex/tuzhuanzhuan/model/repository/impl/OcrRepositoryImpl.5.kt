package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.util.Log
import com.obrodex.tuzhuanzhuan.ConvertApi
import com.obrodex.tuzhuanzhuan.ImageApiService
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.OcrApi
import com.obrodex.tuzhuanzhuan.OcrRecordDao2
import com.obrodex.tuzhuanzhuan.ValidationConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrConvert
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCToPDFFileType
import com.obrodex.tuzhuanzhuan.model.bean.RCUploadparBeanOld
import com.obrodex.tuzhuanzhuan.model.ex.ApiException
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import kotlinx.coroutines.delay
import com.obrodex.tuzhuanzhuan.MediaType.Companion.toMediaTypeOrNull
import com.obrodex.tuzhuanzhuan.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * OCR仓库实现类（负责OCR识别、文件转换等核心业务）
 */
class OcrRepositoryImpl(
    val mOcrApi: OcrApi, // OCR接口服务
    val mConvertApi: ConvertApi, // 上传/进度查询接口服务
    val mFileWriteHelper: LocalService, // 本地服务
    val mOcrRecordDao: OcrRecordDao2, // OCR记录数据库DAO
    val mImageApi: ImageApiService // 图片接口服务
) : BaseRepository(), ValidationConfig {

    /**
     * PDF转Office文档（Word/Excel/PPT）
     * @param pdfPath 本地PDF文件路径
     * @param convertType 转换类型（如PDF转Word）
     * @return 转换后的识别记录
     */
    override suspend fun pdfToOffice(
        pdfPath: String,
        convertType: RCToPDFFileType,
        list: ArrayList<String>
    ): RCOcrRecordBean {
        // 1. 校验文件大小（不能超过50MB）
        val localFile = File(pdfPath)
        // 52428800 bytes is 50 × 1024 × 1024. A file of exactly that size is still accepted.
        if (localFile.length() > 52428800L) {
            throw OcrException(20009)
        }

        // 2. 准备上传文件
        val uploadFiles = mFileWriteHelper.prepareFile(
            originFile = localFile
        )
        val fileName = FileUtils.generateUniqueName(localFile.name)
        val fileItem = RCUploadparBeanOld(
            fileName = fileName,
            fromType = "1",
            toType = convertType.type
        )

        // 3. 获取上传参数（调用mConvertApi的getUploadParams接口）
        val uploadParams = mConvertApi.getUploadParams(fileItem.toRequestBody())
        val orderId = uploadParams.component1() // 任务ID
        val uploadUrl = uploadParams.component2() // 上传点URL

        val groupId = uploadParams.component3()

        // 4. 逐个上传文件（遍历uploadFiles，上传云端）
        uploadFiles.forEachIndexed { index, item ->
            val fileBody =
                item.asRequestBody("application/octet-stream".toMediaTypeOrNull()) // 二进制流
            request {
                // Parts upload one at a time in list order. Each sends its index and the total
                // count with the same orderId and groupId.
                mConvertApi.uploadFile(uploadFiles.size, orderId, groupId, uploadUrl, index, fileBody)
            }
        }
        // 5. 轮询转换结果（最多35次）
        var result: RCOcrConvert? = null
        // The loop makes 35 queries. The first two waits are 1 s and the rest are 2 s, so polling
        // waits at most 2 × 1 + 33 × 2 = 68 s.
        for (i in 1 until 36) {
            val intervalMs =
                if (i < 3) 1000L else 2000L
            try {
                // If the query throws, result keeps the previous poll's value. If no poll has
                // succeeded yet it stays null, and the loop simply tries again.
                result = mConvertApi.queryConvertResult(orderId, 0)
            } catch (t: Throwable) {
                Log.e("OcrRepositoryImpl", "quickocrForBigImage: ", t)
            }
            if (result?.isSuccess() == true) {
                break
            }
            // 除20000外的错误码直接失败
            if (result != null && result.code != 20000) {
                throw ApiException(
                    apiUrl = result.requestUrl,
                    errorCode = result.code,
                    errorMessage = result.message
                )
            }
            delay(intervalMs)
        }

        // 6. 获取下载地址并下载文件
        val download = request {
            mConvertApi.getDownloadUrl(orderId)
        }
        val downloadUrl = download.downurl

        val image保存路径 = downloadFile(downloadUrl)

        // 转换类型映射
        val recordType = when (convertType.ordinal) {
            2 -> RCFileType.XLS
            3 -> RCFileType.PPT
            else -> RCFileType.DOC
        }

        val targetChannelType = when (convertType.ordinal) {
            2 -> RCOcrType.Pdf2Excel
            3 -> RCOcrType.Pdf2PPT
            else -> RCOcrType.Pdf2Word
        }

        // 7. 生成识别记录
        //文件名
        val recordName =
            LocalHelper.buildTimestampName(targetChannelType.des)

        // list[0] throws if list is empty, so callers must pass at least one entry.
        val recordBean = RCOcrRecordBean(
            fileName = recordName,
            ocrType = targetChannelType, // OCR类型
            originPath = list[0],
            status = 1,
        )
        val items = ArrayList<RCOcrResultBean>()
        // Each entry in list gets one result. All results share the same orderId, download URL and
        // local file.
        list.forEach {
            val item = RCOcrResultBean(
                ocrType = targetChannelType, // OCR类型
                type = recordType, // 记录结果类型
                id = recordBean.id,
                taskId = orderId,
                resultRemoteUrl = downloadUrl,
                resultLocalPath = image保存路径,
                originFileTypeString = it,
                originFileName = it,
            )
            items.add(item)
        }
        recordBean.ocrResult = items

        return recordBean
    }
}
