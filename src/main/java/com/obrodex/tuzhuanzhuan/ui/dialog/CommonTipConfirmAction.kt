/*
 * Confirm action for UnsavedChangesDialog: dismisses it, then runs its optional onConfirm
 * callback.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import com.obrodex.tuzhuanzhuan.UnsavedChangesDialog

class CommonTipConfirmAction(private val dialog: UnsavedChangesDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        dialog.onConfirm?.invoke()
    }
}
