package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.ConvertApi
import com.obrodex.tuzhuanzhuan.ImageApiService
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.OcrApi
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.delayMillis
import com.obrodex.tuzhuanzhuan.model.bean.PhotoRepairTaskResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCFileInfoBean
import com.obrodex.tuzhuanzhuan.model.bean.RCMergeWordBody
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository

class OcrRepositoryImpl(
    val crypto: OcrApi,
    val uploadApi: ConvertApi,
    val bitmapFileWriter: LocalService,
    val networkConfig: ImageApiService
) : OcrService, BaseRepository() {

    // Merges the recognised results into one document and stores it as the first result
    override suspend fun mergeWord(results: ArrayList<RCOcrResultBean>, savePath: String): Boolean {
        if (results.isEmpty()) {
            return false
        }
        val fileUrl = ArrayList<RCFileInfoBean>()
        val finalResults = ArrayList<RCOcrResultBean>()
        results.forEach {
            if (it.isHaveOcr && !TextUtils.isEmpty(it.downloadUrl)) {
                finalResults.add(it)
                fileUrl.add(RCFileInfoBean(it.downloadUrl!!))
            }
        }
        if (fileUrl.isEmpty()) {
            return false
        }
        val downUrl: String?
        val transTaskTag: String?
        if (fileUrl.size == 1) {
            downUrl = finalResults[0].downloadUrl
            transTaskTag = finalResults[0].taskTag
        } else {
            val body = RCMergeWordBody("urlmerge", fileUrl)
            val addTask = request {
                uploadApi.addTaskParams(body.toRequestBody())
            }
            transTaskTag = addTask.tasktag
            val poll = pollTaskState(35, 1500, addTask.tasktag, 1)
            downUrl = if (poll != null && poll.isSuccess) {
                request {
                    mergeWordDownLoad(addTask)
                }.downurl
            } else {
                null
            }
        }
        return if (TextUtils.isEmpty(downUrl) || TextUtils.isEmpty(transTaskTag)) {
            false
        } else {
            val localPath = handlerDownload(downUrl, savePath)
            // Crop file, type and record id come from the first input, even when that entry was
            // filtered out.
            val conResult = RCOcrResultBean(
                cropFile = results[0].cropFile,
                ocrType = results[0].ocrType,
                taskTag = transTaskTag,
                downloadUrl = downUrl,
                defaultIconFilePath = localPath,
                recordId = results[0].recordId
            )
            val stringBuilder = StringBuilder()
            // Text comes from every OCR'd result, including ones without a download URL, joined
            // with no separator.
            results.forEach {
                if (it.isHaveOcr && !TextUtils.isEmpty(it.textContent)) {
                    stringBuilder.append(it.textContent)
                }
            }
            conResult.txtContentLine = stringBuilder.toString()
            conResult.txtContentSmart = stringBuilder.toString()
            // The caller's list is changed in place: index 0 becomes the merged result and the
            // other entries stay.
            results[0] = conResult
            true
        }
    }

    /**
     * Returns the first successful response. Otherwise it returns the last response received,
     * which is null if every call threw.
     */
    suspend fun pollPhotoRepairTaskState(maxAttempts: Int, pollMillis: Long, taskId: String): PhotoRepairTaskResponse? {
        var polling: PhotoRepairTaskResponse? = null
        var attempts = 1
        while (attempts <= maxAttempts) {
            try {
                polling = networkConfig.getSuperResolutionResult(taskId)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (polling != null && polling.isSuccess) {
                break
            }
            // A non-success response with any code other than 100602 throws OcrException(20012).
            // 100602 keeps polling, and so does a thrown call, which leaves the previous response
            // in place.
            if (polling != null && polling.code != 100602) {
                throw OcrException(20012)
            }
            delayMillis(pollMillis)
            // The counter is not incremented on the last attempt, so there are exactly maxAttempts
            // calls. The delay still runs once after the final call.
            if (attempts == maxAttempts) {
                break
            }
            attempts++
        }
        return polling
    }
}
