package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.OCRResultPreViewFragment

/** Copies the current page's text (0) or all pages' text joined (1) of the result screen. */
class CopyCallback(private val fragment: OCRResultPreViewFragment) : (Int) -> Unit {
    override fun invoke(range: Int) {
        val results = if (range == 1) fragment.getOcrResultList() else listOfNotNull(fragment.currentResult())
        fragment.copyToClipboard(results.joinToString("") { if (it.isObjectRecognition) it.recognitionResultString ?: "" else it.realTimeText })
    }
}
