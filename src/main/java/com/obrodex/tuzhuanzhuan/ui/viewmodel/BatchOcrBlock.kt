/*
 * Runs OCR over a list of result beans and then saves them all under one record. In
 * object-recognition mode the items are handled one at a time. Otherwise they are launched with
 * async in the given scope in groups of five, and each group is awaited before the next one
 * starts. Afterwards the Image2Word type drops its old results and record, a record is created or
 * renamed, and every item is saved with it. batchOcrBlock runs the block through call(false) and
 * passes its list to the success or error handler, which share tempList and the result reference.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

// batchOcr 的批量识别逻辑
class BatchOcrBlock(
    private val model: BaseOcrViewModel,
    private val tempList: ArrayList<RCOcrResultBean>,
    private val isObjectRecognition: Boolean,
    private val ocrType: RCOcrType,
    private val result: Ref.ObjectRef<RCOcrRecordBean?>,
    private val isAgainOcr: Boolean,
    private val langType: RCLangType,
    private val isVip: Boolean,
    private val needDownload: Boolean,
    private val scope: CoroutineScope
) : suspend () -> Any? {

    /**
     * Progress is posted as 10 at the start and 100 at the end, with updateProgress(done, total)
     * once per item in between; with 7 items, the third finished item gives updateProgress(3, 7).
     */
    override suspend fun invoke(): Any {
        model.progress.postValue(10)
        val total = tempList.count()
        var progress = 0
        if (isObjectRecognition) {
            tempList.forEach {
                // 第一个任务给结果，如果不是vip就保存任务
                if (it == tempList[0] || isVip) {
                    if (!it.isHaveOcr) {
                        // Items that already have OCR are skipped, and an OcrException is only
                        // printed, so the loop goes on to the next item; other exceptions leave
                        // invoke.
                        try {
                            model.ocrRepository.updateResult(
                                it, needDownload = needDownload
                            )
                        } catch (e: OcrException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    model.localRepository2.insertResult(it, false)
                }
                model.updateProgress(++progress, total)
            }
        } else {
            //每组5个同步批量任务，组内异步批量任务
            val batches = ArrayList<ArrayList<RCOcrResultBean>>()
            var currentBatch: ArrayList<RCOcrResultBean>? = null
            // A new group starts at indexes 0, 5, 10 and so on, so 12 items become groups of 5, 5
            // and 2.
            tempList.forEachIndexed { i, bean ->
                if (i % 5 == 0) {
                    currentBatch = ArrayList()
                    batches.add(currentBatch!!)
                }
                currentBatch?.add(bean)
            }
            var index = 0
            // All jobs of a group start before the first await, so at most five run at once;
            // awaiting in launch order means progress counts up in that order, and a failed job
            // rethrows at its await.
            batches.forEach {
                val batchList = mutableListOf<Deferred<*>>()
                it.forEach { resultBean ->
                    batchList.add(scope.async {
                        model.batchOcrItem(
                            isVip,
                            resultBean,
                            tempList,
                            model,
                            needDownload = needDownload
                        )
                    })
                    index++
                }
                //模拟同时进行5个异步的下载和提交
                batchList.forEach { batchJobs ->
                    batchJobs.await()
                    model.updateProgress(++progress, total)
                }
            }
        }
        // For Image2Word, a failed delete aborts with AppException, and clearing result.element
        // afterwards forces a new record to be built below.
        if (ocrType == RCOcrType.Image2Word) {
            val deleteResultsSuccess =
                model.ocrRepository.deleteResults(tempList, "")
            if (!deleteResultsSuccess) {
                throw AppException(10008)
            }
            val resultObject = result.element
            if (resultObject != null) {
                model.localRepository2.deleteRecords(resultObject)
                result.element = null
            }
        }
        // 判断是否是再次Ocr
        var isNewResult = false
        // The let branch runs only when there is no record yet; isNewResult marks that case for
        // saveResults.
        result.element ?: let {
            // 没有原始result，这里创建新的
            isNewResult = true
            result.element = RCOcrRecordBean(
                recordName = LocalHelper.buildTimestampName(ocrType.des),
                ocrType = ocrType,
                langtype = langType
            )
        }
        // Re-OCR keeps the record's other fields but renews its timestamp name and language.
        if (isAgainOcr) {
            // 有历史ocr结果 重新ocr的情况
            result.element = result.element!!.copy(
                recordName = LocalHelper.buildTimestampName(ocrType.des),
                langtype = langType
            )
        }
        val resultBean = result.element!!
        val temArray = tempList.toTypedArray()

        // The third argument is true when the record is new or re-OCR'd, and the items are passed
        // as a vararg spread of the list.
        model.localRepository2.saveResults(
            resultBean,
            true,
            isNewResult || isAgainOcr,
            *temArray
        )
        // 操作结束
        model.progress.postValue(100)
        // The caller casts this to List<*>; only Image2Word returns every item, while other types
        // return just those with isHaveOcr.
        return if (ocrType != RCOcrType.Image2Word) {
            tempList.filter { it.isHaveOcr }
        } else {
            tempList
        }
    }

}

/**
 * @param isObjectRecognition 是否物体识别
 * @param ocrType 识别类型
 */
internal suspend fun BaseOcrViewModel.batchOcrBlock(
    coroutineScope: CoroutineScope,
    tempList: ArrayList<RCOcrResultBean>,
    isObjectRecognition: Boolean,
    ocrType: RCOcrType,
    result: Ref.ObjectRef<RCOcrRecordBean?>,
    isAgainOcr: Boolean,
    langType: RCLangType,
    isVip: Boolean,
    needDownload: Boolean
) {
    // The success handler gets the returned list and the error handler gets an AppException.
    call(false) {
        BatchOcrBlock(
            this@batchOcrBlock, tempList,
            isObjectRecognition, ocrType,
            result, isAgainOcr, langType, isVip, needDownload,
            coroutineScope
        ).invoke() as List<*>
    }.onSuccess(BatchOcrSuccessHandler(tempList, result, this))
        .onFailure(BatchOcrErrorHandler(tempList, this))
}
