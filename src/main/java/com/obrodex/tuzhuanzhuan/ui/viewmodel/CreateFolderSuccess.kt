/*
 * A success callback that sets the created record as the view model's selected record before
 * reporting true to the optional block.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

class CreateFolderSuccess(
    private val model: RecordViewModel,
    private val block: ((Boolean) -> Unit)?
) : Function1<RCOcrRecordBean, Unit> {
    override fun invoke(record: RCOcrRecordBean) {
        model.selectedRecordData.value = record
        block?.invoke(true)
    }
}
