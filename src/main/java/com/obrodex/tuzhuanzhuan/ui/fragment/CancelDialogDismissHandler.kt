/*
 * Callable that only dismisses the confirm dialog it was given.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.ConfirmDialog

class CancelDialogDismissHandler(
    private val thisApply: ConfirmDialog
) : () -> Unit {
    override fun invoke() {
        thisApply.dismiss()
    }
}
