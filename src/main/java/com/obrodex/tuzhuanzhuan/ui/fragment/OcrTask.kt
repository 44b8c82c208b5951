/*
 * Wraps ocrBody in call with default arguments and routes any exception from the returned result
 * to ocrError.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

suspend fun CropOneViewModel.ocrTask(ocrResultBean: RCOcrResultBean, recordBean: RCOcrRecordBean?) {
    val execute = call {
        ocrBody(ocrResultBean, recordBean)
    }
    execute.exception?.let { ocrError(it) }
}
