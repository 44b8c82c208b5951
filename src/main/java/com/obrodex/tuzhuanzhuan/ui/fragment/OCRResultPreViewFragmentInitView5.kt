/*
 * Applies one Boolean lock value to both the scan and text lock views, so the two show the same
 * state.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

internal class OCRResultPreViewFragmentInitView5(
    private val `this$0`: OCRResultPreViewFragment
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val lock = p1 as Boolean
        this.`this$0`.binding.scanLock.setLocked(lock)
        this.`this$0`.binding.textLock.setLocked(lock)
    }
}
