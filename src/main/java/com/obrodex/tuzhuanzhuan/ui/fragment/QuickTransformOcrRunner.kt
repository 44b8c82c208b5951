/*
 * Runs OCR over a list of result beans in batches of five concurrent tasks. Progress is posted
 * from 10 up to 90 as tasks finish, then 100 once results are saved. After every batch completes,
 * Image2Word results are deleted, and document conversions stop if the first item has no download
 * file.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.text.TextUtils
import com.obrodex.frame.exception.AppException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.ex.OcrException

internal suspend fun QuickTransformFragment.QuickTransformViewModel.runOcr(
    scope: CoroutineScope,
    tempList: ArrayList<RCOcrResultBean>,
    ocrType: RCOcrType,
    uniqueName: String,
    result: RCOcrRecordBean,
    needDownload: Boolean
) {
    call(false, block = {
        mutableProgress.postValue(10)
        var currentFinishNumber = 0
        val total = tempList.size
        var submitNumber = 0

        //开启协程调用Ocr，每组5个
        tempList.chunked(5).forEach { ocrList ->
            val jobs = ocrList.map {
                // Tasks in a chunk start together, and the next chunk starts only after each one
                // here is awaited, so at most five run at once.
                val job = scope.async {
                    // Items already OCRed come back unchanged without a repository call.
                    if (it.isHaveOcr) return@async it
                    mOcrRepository.updateResult(it, needDownload, uniqueName)
                }
                submitNumber++
                job
            }

            jobs.forEach {
                it.await()
                currentFinishNumber++
                //防止计算结果过小
                (currentFinishNumber * 90f / total).toInt().apply {
                    // With total 20, one finished item gives 4, which is raised to 10; all 20 give
                    // 90. An empty list never reaches this division.
                    mutableProgress.postValue(if (this < 10) 10 else this)
                }
            }
        }

        //图片转Word时，删除Ocr结果
        if (ocrType == RCOcrType.Image2Word) {
            val delResult = mOcrRepository.deleteResults(tempList, uniqueName)
            // Only Image2Word deletes, and a failed delete aborts before saving.
            if (!delResult)
                throw AppException(10008)
        }

        //文档类转换时，第一项没有下载文件则中断
        if (ocrType in listOf(
                RCOcrType.Image2Word, RCOcrType.Image2Excel, RCOcrType.Pdf2PPT,
                RCOcrType.Pdf2Word, RCOcrType.Pdf2Excel, RCOcrType.Pdf2Txt, RCOcrType.Pdf2Html,
                RCOcrType.Word2Pdf, RCOcrType.Ppt2Pdf, RCOcrType.Excel2Pdf
            ) && tempList.isNotEmpty() && TextUtils.isEmpty(
                tempList[0].downloadFile
            )
        ) {
            // Only the first item's download is checked here; an empty list skips the check.
            throw OcrException(20012)
        }

        //保存结果
        mLocalRepository.saveResults(result, true, true, *tempList.toTypedArray())
        mutableProgress.postValue(100)
    }).onSuccess {
        mutableResult.postValue(result)
        mutableProgress.postValue(100)
    }
}
