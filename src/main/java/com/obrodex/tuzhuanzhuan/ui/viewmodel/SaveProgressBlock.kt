/*
 * Posts progress and, when no record exists yet, puts the result list in a new record, so
 * recordResult gets a non-null record.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import kotlin.jvm.internal.Ref

internal fun BaseOcrViewModel.saveProgressBlock(it:Int, result: Ref.ObjectRef<RCOcrRecordBean?>, ocrResultList: List<RCOcrResultBean>){
    failProgress.postValue(it)
    if (result.element==null) {
        result.element = RCOcrRecordBean()
        result.element!!.ocrResult = ocrResultList
    }
    recordResult.postValue(result.element)
}
