package com.obrodex.tuzhuanzhuan

import androidx.recyclerview.widget.RecyclerView
import com.obrodex.tuzhuanzhuan.ui.fragment.more.HomeToolsFragmentMore

/**
 * Keeps the all-tools page's tabs in step with the list the user scrolls: the tab of the group at the top is
 * marked. A scroll started by a tap on a tab (hasLoaded) leaves the tabs alone until the user drags again.
 */
class RecyclerScrollListener(
    private val binding: HomeToolsFragmentMoreBinding,
    private val fragment: HomeToolsFragmentMore
) : RecyclerView.OnScrollListener() {
    /** the list position each tab scrolls to (HomeToolsTabListener) */
    private val tabStarts = intArrayOf(0, 11, 21, 34, 47, 57, 71, 76, 81, 93, 100, 112)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) fragment.hasLoaded = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.hasLoaded) return
        val first = fragment.layoutManager.findFirstVisibleItemPosition()
        val tab = tabStarts.indexOfLast { it <= first }.coerceAtMost(binding.tabLayout.tabCount - 1)
        if (tab >= 0 && tab != binding.tabLayout.selectedTabPosition) binding.tabLayout.setScrollPosition(tab, 0f, true)
    }
}
