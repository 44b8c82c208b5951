/*
 * Keeps the scan fragment's view pager in step with its tab bar. Selecting a tab moves the pager
 * to the page at that tab's position, while unselecting or reselecting a tab does nothing.
 */
package com.obrodex.tuzhuanzhuan

import com.google.android.material.tabs.TabLayout
import com.obrodex.tuzhuanzhuan.ui.fragment.ScanFragment

/** A tab of the file picker shows its page. */
class TabSelectedListener(private val fragment: ScanFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        (fragment.binding as ViewPagerBinding).viewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
