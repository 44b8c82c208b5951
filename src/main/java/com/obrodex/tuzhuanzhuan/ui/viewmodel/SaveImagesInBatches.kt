/*
 * Saves OCR results in groups of five. Each group's inserts run at once, and progress is posted as
 * each insert is awaited. The whole list is then saved into the existing record, into a newly
 * built record, or as loose results. result is shared with the caller: it is read here and may be
 * filled with the new record. Progress starts at 10, and the function returns 100 when done.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

//分批保存图片进度
suspend fun BaseOcrViewModel.saveImagesInBatches(scope:CoroutineScope, ocrResultList:MutableList<RCOcrResultBean>, createRecordIfNeed:Boolean, result:Ref.ObjectRef<RCOcrRecordBean?>):Int {
    //保存进度10%
    failProgress.postValue(10)
    val totalCount = ocrResultList.size
    var savedCount = 0

    //每5个一组，分组保存图片原结果
    val splitOcrResultList = mutableListOf<MutableList<RCOcrResultBean>>()
    var batchOcrResultList:MutableList<RCOcrResultBean>? = null
    // Each index divisible by 5 starts a new group, so 12 items give groups of 5, 5 and 2.
    ocrResultList.forEachIndexed { index, ocrResult ->
        if (index % 5 == 0) {
            batchOcrResultList = mutableListOf()
            splitOcrResultList.add(batchOcrResultList!!)
        }
        batchOcrResultList?.add(ocrResult)
    }

    // Groups run one after another, and a group's inserts start only after the previous group's
    // inserts are all awaited.
    splitOcrResultList.forEach { subOcrResultList ->
        //异步并发保存图片结果
        val subDeferredList = mutableListOf<Deferred<*>>()
        subOcrResultList.forEach { ocrResult ->
            val subDeferred = scope.async {
                localRepository.insertResult(ocrResult, false)
            }
            subDeferredList.add(subDeferred)
        }
        //等待所有图片完成
        subDeferredList.forEach { subDeferred ->
            subDeferred.await().apply {
                //更新保存图片进度
                savedCount ++
                var progress = (savedCount.toFloat() * 100 / totalCount).toInt()
                // For example, 1 of 20 saved gives 5, which is raised to 10 so progress never
                // falls below its starting value.
                if (progress < 10) {
                    progress = 10
                }
                failProgress.postValue(progress)
            }
        }
    }
    if (result.element != null) { //保存
        localRepository.saveResults(result.element!!,true,true,*ocrResultList.toTypedArray())
    } else if (createRecordIfNeed) { //新建记录
        // Type and language come from the first result, so this branch needs a non-empty list.
        val (type, langType) = ocrResultList[0]
        result.element = RCOcrRecordBean(
                LocalHelper.buildTimestampName(type.des),
                type,
                langType
        )
        this.localRepository.saveResults(result.element!!,true,true,*ocrResultList.toTypedArray())
    } else {
        localRepository.insertResults(*ocrResultList.toTypedArray())
    }
    return 100
}
