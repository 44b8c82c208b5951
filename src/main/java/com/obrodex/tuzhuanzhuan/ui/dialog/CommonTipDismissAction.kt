/*
 * Dismiss action for UnsavedChangesDialog that only closes it and runs no callback.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import com.obrodex.tuzhuanzhuan.UnsavedChangesDialog

class CommonTipDismissAction(private val dialog: UnsavedChangesDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
