/*
 * Hands a lookup by id, with the isLite flag and listIds, to localRepository; the result may be
 * null.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

suspend fun RecordViewModel.loadRecordById(
    id: String,
    isLite: Boolean,
    listIds: MutableList<String>
): RCOcrRecordBean? {
    return localRepository.getRecordById(id, isLite, listIds)
}
