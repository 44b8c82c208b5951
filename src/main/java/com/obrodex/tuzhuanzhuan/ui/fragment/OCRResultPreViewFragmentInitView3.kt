package com.obrodex.tuzhuanzhuan.ui.fragment

internal class OCRResultPreViewFragmentInitView3(
    private val `this$0`: OCRResultPreViewFragment
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Any Number type is accepted, and toInt truncates fractional values.
        val value = (p1 as Number).toInt()
        this.`this$0`.mOcrProgressPop.updateProgress(value)
    }
}
