/*
 * Cancels the running OCR job through the fragment's OCR view model when invoked.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

class OcrProgressPopCancelAction(
    private val fragment: OCRResultPreViewFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.ocrViewModel.cancelOcr()
    }
}
