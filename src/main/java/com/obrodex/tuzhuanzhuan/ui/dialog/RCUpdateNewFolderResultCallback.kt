/*
 * Handles a rename result: on success it hides the keyboard, closes the dialog, runs onRenamed and
 * posts a record refresh on the event bus; on failure it puts the earlier name back on the record.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent

class RCUpdateNewFolderResultCallback(
    private val dialog: RenameDialog, private val last: String,
) : Function1<Boolean, Unit> {
    override fun invoke(flag: Boolean) {
        if (flag) {
            FragmentUtils.hideKeyboardFromEditText(dialog.binding.nameEdit)
            dialog.dismiss()
            dialog.onRenamed()
            LiveEventBus.get("KEY_RECORD_REFRESH").post(RCEvent.RecordFresh)
        } else {
            dialog.record.recordName = last
        }
    }
}
