/*
 * On confirm, the action dismisses the dialog, clears the fragment's state, and then runs the
 * given exit action right away, in that order.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.ConfirmDialog2

internal class ExitConfirmAction(
    private val dialog: ConfirmDialog2,
    private val outer: OCRResultPreViewFragment,
    private val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke(): Unit {
        dialog.dismiss()
        outer.clearState()
        action.invoke()
        return Unit
    }
}
