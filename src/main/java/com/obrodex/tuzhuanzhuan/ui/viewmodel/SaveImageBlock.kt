/*
 * Saves OCR results in groups of five, running each group's item inserts concurrently on the given
 * scope and awaiting them in order while raising failProgress. Then the whole list is saved again,
 * onto the record in result, onto a newly created record when createRecord is set, or as bare
 * results otherwise.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.CoroutineLauncher
import com.obrodex.tuzhuanzhuan.CoroutineScope
import com.obrodex.tuzhuanzhuan.SuspendFetcher
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import kotlin.jvm.internal.Ref

internal suspend fun BaseOcrViewModel.saveImageBlock(
    ocrResultList: List<RCOcrResultBean>,
    result: Ref.ObjectRef<RCOcrRecordBean?>,
    createRecord: Boolean,
    coroutineScope: CoroutineScope
): Int {
    val inter = 5
    // Progress starts at 10, and the same value later serves as the floor.
    failProgress.postValue(10)
    val max = ocrResultList.size
    val lists: ArrayList<ArrayList<RCOcrResultBean>> = arrayListOf()
    var item: ArrayList<RCOcrResultBean>?=null
    // 每 5 张一组并发保存
    ocrResultList.forEachIndexed { index, ocrResultBean ->
        if (index%inter==0) item=arrayListOf<RCOcrResultBean>().apply {
            lists.add(this)
        }
        item?.add(ocrResultBean)
    }
    var progress = 0
    lists.forEach { its->
        val fs= arrayListOf<SuspendFetcher>()
        its.forEach { i->
            fs.add(CoroutineLauncher.launch(coroutineScope){
                saveItemBlock(i)
            })
        }
        fs.forEach {
            it.fetch()
            progress++
            var p=(progress*100f/max).toInt()
            if (p<inter*2) p=inter*2
            failProgress.postValue(p)
        }
    }
    val array = ocrResultList.toTypedArray()
    val r = result.element
    if (r != null) {
        localRepository2.saveResults(r, true, true, *array)
    } else if (createRecord) {
        // Needs a non-empty list, since the first item's first two components supply the new
        // record's types.
        val (ocrType, langType) = ocrResultList[0]
        val timeName = LocalHelper.buildTimestampName(ocrType.des)
        result.element = RCOcrRecordBean(
            timeName,
            ocrType,
            langType
        )
        localRepository2.saveResults(result.element!!, true, true, *array)
    } else {
        // With no record and none to create, the items just saved are stored on their own.
        localRepository2.insertResults(*array)
    }
    return 100
}
