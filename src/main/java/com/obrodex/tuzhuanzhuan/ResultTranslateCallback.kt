package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.OCRResultPreViewFragment

/** Translates the current page's text (0) or all pages' text (1) of the result screen. */
class ResultTranslateCallback(private val fragment: OCRResultPreViewFragment) : (Int) -> Unit {
    override fun invoke(range: Int) {
        if (range == 1) {
            fragment.copyAndTranslate(fragment.bean.ocrResult.joinToString("") { it.realTimeText }, -1)
        } else {
            fragment.copyAndTranslate(fragment.currentResult()?.realTimeText ?: "", fragment.currentIndex)
        }
    }
}
