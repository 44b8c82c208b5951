package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.OCRResultPreViewFragment

/** Opens the layout page (/app/ticket) with the current page (0) or the whole record (1). */
class ComposeCallback(private val fragment: OCRResultPreViewFragment) : (Int) -> Unit {
    override fun invoke(range: Int) {
        val record = if (range == 1) fragment.bean else fragment.bean.copy(ocrResult = listOfNotNull(fragment.currentResult()))
        Router.build("/app/ticket").withParcelable("paramOne", record).navigation(fragment.betterActivity)
    }
}
