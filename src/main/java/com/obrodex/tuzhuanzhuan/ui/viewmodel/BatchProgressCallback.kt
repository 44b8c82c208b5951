/*
 * Posts batch save progress and publishes the shared record, building one around ocrResultList the
 * first time result is still empty.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import kotlin.jvm.internal.Ref

//保存图片进度
fun BaseOcrViewModel.onBatchProgress(progress:Int, result:Ref.ObjectRef<RCOcrRecordBean?>, ocrResultList:MutableList<RCOcrResultBean>) {
    failProgress.postValue(progress)
    // This happens once; later calls post the same record held in result.
    if (result.element == null) {
        result.element = RCOcrRecordBean().apply {
            this.ocrResult = ocrResultList
        }
    }
    this.recordResult.postValue(result.element)
}
