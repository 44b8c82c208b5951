package com.obrodex.tuzhuanzhuan

import androidx.viewpager.widget.ViewPager

/** Runs block with the position of each page the pager settles on. */
fun ViewPager.onPageSelected(block: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = block(position)
    })
}
