package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType

/**
 * Children of other ID folders are never returned.
 */
internal suspend fun queryIdFolderListBlock(
    vm: RecordViewModel,
): List<RCOcrRecordBean> {
    val r = vm.localRepository
    val records = r.getRecordsByRecordType(RCRecordType.IDFOLDER, "", false)
    // With no ID folder, returns an empty list rather than calling first().
    if (records.isEmpty()) {
        return ArrayList()
    }

    // The records stored under the first ID folder
    return r.queryRecords(parentId = records.first().id, recursive = false)
}
