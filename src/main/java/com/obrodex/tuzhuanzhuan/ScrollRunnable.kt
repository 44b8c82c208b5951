package com.obrodex.tuzhuanzhuan

import android.view.View
import android.widget.ScrollView
import com.obrodex.tuzhuanzhuan.ui.fragment.RCV550PuzzleFragment

/** Scrolls the puzzle pages to the end, where a page was just added. */
class ScrollRunnable(private val fragment: RCV550PuzzleFragment) : Runnable {
    override fun run() {
        (fragment.binding.puzzleLayout.parent as ScrollView).fullScroll(View.FOCUS_DOWN)
    }
}
