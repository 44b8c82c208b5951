package com.obrodex.tuzhuanzhuan

import androidx.viewpager.widget.ViewPager

/** Calls block with the position of each page that becomes selected. */
fun ViewPager.onPageSelected(block: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = block(position)
    })
}
