/*
 * Success callback: it ends the analytics task for the first item's OCR type and replaces a null
 * record with an empty RCOcrRecordBean. It then turns off loading2 and posts that record, so
 * observers never receive null.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import kotlin.jvm.internal.Ref

// batchOcr 成功回调
class BatchOcrSuccessHandler(
    private val tempList: ArrayList<RCOcrResultBean>,
    private val result: Ref.ObjectRef<RCOcrRecordBean?>,
    private val model: BaseOcrViewModel
) : (List<*>) -> Unit {

    override fun invoke(p1: List<*>) {
        SensorsHelper.endTask(tempList[0].ocrType.des)
        result.element ?: let {
            result.element = RCOcrRecordBean()
        }
        model.loading2.postValue(false)
        model.recordResult.postValue(result.element)
    }

}
