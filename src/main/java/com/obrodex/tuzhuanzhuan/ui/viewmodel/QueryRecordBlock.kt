/*
 * Fetches the non-deleted child records of parentId from the view model's local repository.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

internal suspend fun queryRecordBlock(
    vm: RecordViewModel,
    parentId: String,
): List<RCOcrRecordBean> {
    return AppUtils.queryChildRecords(vm.localRepository, parentId = parentId, deleted = false)
}
