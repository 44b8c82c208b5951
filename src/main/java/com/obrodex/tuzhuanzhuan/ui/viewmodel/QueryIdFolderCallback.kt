/*
 * Success handler that stores the queried records in recordsData, replacing the previous list.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

internal class QueryIdFolderCallback(private val vm: RecordViewModel) :
    (List<RCOcrRecordBean>) -> Unit {
    override fun invoke(it: List<RCOcrRecordBean>) {
        vm.recordsData.value = it
    }
}
