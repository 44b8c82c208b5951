/*
 * Handles a pager position change by tracking the selected OCR result page, then forwarding the
 * change unless a one-shot skip flag is set.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.fragment.app.Fragment
import com.obrodex.tuzhuanzhuan.OcrResultFragment

class InitWordsPageAction3(
    private val fragmentList: ArrayList<Fragment>,
    private val fragment: OCRResultPreViewFragment,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (fragmentList.size > position) {
            (fragmentList[position] as? OcrResultFragment)?.let{
                fragment.currentFragment = it
            }
        }
        // The skip flag suppresses only one callback and is cleared here, so the next change is
        // handled normally.
        if (fragment.skipPageChange) {
            fragment.skipPageChange = false
            return
        }
        fragment.isPaging = true
        fragment.onPageSelected(position, fragment.binding.vpPictures, fragmentList.size)
    }
}
