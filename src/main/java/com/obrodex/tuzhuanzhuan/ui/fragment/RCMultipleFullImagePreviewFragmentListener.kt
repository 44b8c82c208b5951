/*
 * Mirrors each selected ViewPager page into the shared preview page state and a counter label.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.viewpager.widget.ViewPager
import com.obrodex.tuzhuanzhuan.MultipleImagePreviewPage
import com.obrodex.tuzhuanzhuan.StringBuilderUtils
import com.obrodex.tuzhuanzhuan.TextPagerBinding

/** Keeps the full-screen preview's "page/total" counter on the page shown. */
class RCMultipleFullImagePreviewFragmentListener(
    private val binding: TextPagerBinding,
    private val page: MultipleImagePreviewPage
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        page.index = position
        val builder = StringBuilderUtils.sumChar(position, 1, StringBuilder(), '/')
        // The total is the size of page.resultBeanList read at each selection, so a changed list
        // shows on the next swipe.
        binding.textView.text = builder.append(page.resultBeanList.size).toString()
    }
}
