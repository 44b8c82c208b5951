package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.OCRResultPreViewFragment

/** Opens the share panel of the result screen for the current page (0) or the whole record (1). */
class ShareCallback(private val fragment: OCRResultPreViewFragment) : (Int) -> Unit {
    override fun invoke(range: Int) = fragment.showShareDialog(range)
}
