/*
 * Styles the home tools tab strip and scrolls the fragment's list when a tab is picked. A selected
 * tab gets its custom view inflated if missing, dark bold text and, on every selection except the
 * one that clears isFirstLoad, a jump to a fixed list position. An unselected tab gets the same
 * view with translucent regular text. The fragment's isFirstLoad flag is consumed by that first
 * selection, so it does not move the list; hasLoaded is set on each later selection.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.obrodex.tuzhuanzhuan.ui.fragment.more.HomeToolsFragmentMore
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class HomeToolsTabListener(@JvmField val fragment: HomeToolsFragmentMore) : TabLayout.OnTabSelectedListener {
    @SensorsDataInstrumented
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The custom view is created lazily, so either callback may be the first to touch a tab,
        // and both inflate view_item_tab when it is absent.
        if (tab!!.customView == null) {
            tab.setCustomView(R.layout.view_item_tab)
        }
        // Requires view_item_tab to hold a TextView with the id text1, or the not-null assertion
        // throws.
        val view: TextView = tab.customView!!.findViewById<TextView>(android.R.id.text1)!!
        view.setTextColor(Color.parseColor("#FF333333"))
        view.typeface = Typeface.DEFAULT_BOLD // 加粗

        // The first call made while isFirstLoad is true only clears the flag, skipping both the
        // scroll and hasLoaded.
        if (!fragment.isFirstLoad) {
            fragment.hasLoaded = true
            // Each tab index maps to a fixed adapter position, placed at the top with offset 0.
            // For example, tab 2 scrolls to item 21, the PDF tools title. Indices above 11 do not scroll.
            when (tab.position) {
                0 -> {
                    fragment.layoutManager.scrollToPositionWithOffset(0, 0)
                }
                1 -> {
                    fragment.layoutManager.scrollToPositionWithOffset(11, 0)
                }
                2 -> {
                    fragment.layoutManager.scrollToPositionWithOffset(21, 0)
                }
                3 -> {
                    fragment.layoutManager.scrollToPositionWithOffset(34, 0)
                }
                4 -> {
                    fragment.layoutManager.scrollToPositionWithOffset(47, 0)
                }
                5 -> {
                    fragment.layoutManager.scrollToPositionWithOffset(57, 0)
                }
                6 -> {
                    fragment.layoutManager.scrollToPositionWithOffset(71, 0)
                }
                7 -> {
                    fragment.layoutManager.scrollToPositionWithOffset(76, 0)
                }
                8 -> {
                    fragment.layoutManager.scrollToPositionWithOffset(81, 0)
                }
                9 -> {
                    fragment.layoutManager.scrollToPositionWithOffset(93, 0)
                }
                10 -> {
                    fragment.layoutManager.scrollToPositionWithOffset(100, 0)
                }
                11 -> {
                    fragment.layoutManager.scrollToPositionWithOffset(112, 0)
                }
            }
        } else {
            fragment.isFirstLoad = false
        }
        
        // Reports the selection to the analytics helper in both branches, after styling and any
        // scroll.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab!!.customView == null) {
            tab.setCustomView(R.layout.view_item_tab)
        }
        val view: TextView = tab.customView!!.findViewById<TextView>(android.R.id.text1)!!
        // #99333333 is the selected color with alpha 0x99, that is 153 of 255, about 60 percent
        // opacity.
        view.setTextColor(Color.parseColor("#99333333")) // 灰色
        view.typeface = Typeface.DEFAULT
    }
    /**
     * Reselecting a tab does nothing, so tapping the current tab does not scroll back to the start
     * of its section.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
