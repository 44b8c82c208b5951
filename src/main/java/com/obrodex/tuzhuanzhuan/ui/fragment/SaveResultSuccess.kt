/*
 * Publishes a successfully saved record to observers of record.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

internal fun CropOneViewModel.saveResultSuccess(recordBean: RCOcrRecordBean) {
    mutableRecord.value = recordBean
}
