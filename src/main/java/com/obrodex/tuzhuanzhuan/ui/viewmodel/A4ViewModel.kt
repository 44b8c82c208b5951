/*
 * Adds one step to the record view model: it turns OCR results into an A4 record and hands that
 * record to the caller's callback.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

open class A4ViewModel(private val mLocalRepository: RecordRepository) : RecordViewModel(mLocalRepository) {

    /**
     * bean may be null and goes to createA4 unchanged; the callback runs inside the block passed
     * to call(true).
     */
    fun saveA4Image(ocrResultBeans: List<RCOcrResultBean>, bean: RCOcrRecordBean?, callback: (RCOcrRecordBean) -> Unit) {
        launch {
            call(true) {
                val record = createA4(ocrResultBeans, bean)
                // The callback runs only when the A4 record was built.
                record?.let {
                    callback.invoke(it)
                }
            }
        }
    }
}
