package com.obrodex.tuzhuanzhuan

import android.view.ViewTreeObserver
import com.obrodex.tuzhuanzhuan.ui.fragment.TbsFragment

/** On each layout pass of the window, refreshes the office preview's action buttons. */
class GlobalLayoutListener(private val fragment: TbsFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        (fragment.view?.let { fragment.binding } as? TbsFragmentBinding)?.let { fragment.updateActionButtons(it) }
    }
}
