/*
 * Callable that only calls showCancelDialog on the given fragment.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

class QuickTransformCancelHandler(
    private val fragment: QuickTransformFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showCancelDialog()
    }
}
