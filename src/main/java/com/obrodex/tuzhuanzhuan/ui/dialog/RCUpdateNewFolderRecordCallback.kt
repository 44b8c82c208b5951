/*
 * Passes a record to the rename dialog's view model, with a result callback that holds the same
 * dialog and earlier name.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

class RCUpdateNewFolderRecordCallback(
    private val dialog: RenameDialog, private val last: String,
) : Function1<RCOcrRecordBean, Unit> {
    override fun invoke(bean: RCOcrRecordBean) {
        dialog.viewModel.rename(bean, RCUpdateNewFolderResultCallback(dialog, last))
    }
}
