/*
 * Forwards OCR progress to the progress popup, truncating any Number to Int, so 42.7 becomes 42.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

internal class OcrProgressObserver(
    private val fragment: OCRResultPreViewFragment
) : Function1<Any, Unit> {
    override fun invoke(progress: Any) {
        val value = (progress as Number).toInt()
        fragment.mOcrProgressPop.updateProgress(value)
    }
}
