/*
 * Wraps imageCountBody in call(false) and, if the returned result carries an exception, hands it
 * to imageCountError to reset loading.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.imagecount.ModelManager

suspend fun CropOneViewModel.imageCountTask(ocrResultBean: RCOcrResultBean, modelBean: ModelManager.ModelBean) {
    val execute = call(false) {
        imageCountBody(ocrResultBean, modelBean)
    }
    execute.exception?.let { imageCountError(it) }
}
