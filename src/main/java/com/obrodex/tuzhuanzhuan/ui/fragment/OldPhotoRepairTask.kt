/*
 * Wraps oldPhotoRepairBody in call(false) and sends any exception from the returned result to
 * oldPhotoRepairError.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

suspend fun CropOneViewModel.oldPhotoRepairTask(ocrResultBean: RCOcrResultBean) {
    val execute = call(false) {
        oldPhotoRepairBody(ocrResultBean)
    }
    execute.exception?.let { oldPhotoRepairError(it) }
}
