/*
 * Runs saveResultBody inside call(true) and, on success, publishes the returned record; it never
 * touches the loading flag.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

suspend fun CropOneViewModel.saveResultTask(ocrResultBean: RCOcrResultBean, isCreateRecord: Boolean) {
    val execute = call(true) {
        saveResultBody(ocrResultBean, isCreateRecord)
    }
    execute.onSuccess { saveResultSuccess(it) }
}
