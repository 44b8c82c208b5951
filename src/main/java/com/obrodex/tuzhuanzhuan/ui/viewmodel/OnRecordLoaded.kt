/*
 * Stores a loaded record as the current value of recordData.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

fun RecordViewModel.onRecordLoaded(bean: RCOcrRecordBean) {
    recordData.value = bean
}
