/*
 * Does the same dismiss and clear as ExitConfirmAction, but hands the exit action to the
 * fragment's runWhenReady, wrapped in ExitRunAction, instead of running it directly.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.ConfirmDialog2

internal class ExitDeferredAction(
    private val dialog: ConfirmDialog2,
    private val outer: OCRResultPreViewFragment,
    private val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke(): Unit {
        dialog.dismiss()
        outer.clearState()
        outer.runWhenReady(ExitRunAction(action = action))

        return Unit
    }
}
