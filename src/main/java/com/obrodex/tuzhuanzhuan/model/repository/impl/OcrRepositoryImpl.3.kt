package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ConvertApi
import com.obrodex.tuzhuanzhuan.CoroutineLauncher
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrConvert
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.ex.ApiException
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File

class OcrRepositoryImpl : BaseRepository(), OcrService {

    lateinit var uploadApi: ConvertApi

    // Queries the task up to autoRetryNumbers times, waiting autoRetryDelayMs after each
    // unfinished attempt; a response with a code other than 20000 aborts with ApiException.
    suspend fun pollTaskState(
        autoRetryNumbers: Int,
        autoRetryDelayMs: Long,
        taskId: String,
        page: Int
    ): RCOcrConvert? {
        var finishOcrConvert: RCOcrConvert? = null
        repeat(autoRetryNumbers) {
            try {
                finishOcrConvert = AppUtils.queryTask(uploadApi, taskId, page)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            val should = finishOcrConvert?.isSuccess ?: false
            // A failed query leaves the previous attempt's result in place, so the success and
            // code checks below run on that earlier response again.
            if (should) return finishOcrConvert
            finishOcrConvert?.let {
                if (it.code != 20000) throw ApiException(it.requestUrl, it.code, it.message)
            }
            // The delay also follows the final attempt, before falling through to the return.
            CoroutineLauncher.delay(autoRetryDelayMs)
        }
        // Returns the last unfinished result, or null when every query threw or autoRetryNumbers
        // is zero or negative.
        return finishOcrConvert
    }

    override suspend fun pdf2ImagePreview(
        rcOcrType: RCOcrType,
        sourcePath: String,
        pwd: String?,
        folderName: String,
        onProgress: ((Int) -> Unit)?
    ): List<RCOcrResultBean> {
        val folder = FileUtils.instance.getDownloadDir().absolutePath + File.separator + folderName
        // 1. preview
        val imagePagesPath = ArrayList<String>()
        // The block fills imagePagesPath; its order sets each page's zero-based pageNumber below.
        AppUtils.withIoContext(Pdf2ImagePreviewBlock(sourcePath, pwd, folder, imagePagesPath, onProgress))
        // 2. return result list
        return imagePagesPath.mapIndexed { index, previewImagePath ->
            RCOcrResultBean(
                type = rcOcrType,
                langType = RCLangType.CHN_ENG,
                fileExt = "",
                originFilePath = sourcePath,
                rcImagePath = previewImagePath,
                processedImagePath = previewImagePath,
                pageNumber = index
            )
        }
    }

}
