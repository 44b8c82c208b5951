package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The tab bar of the file picker (/app/scanFile): a TabLayout whose indicator is as wide as a tab's content. */
class WidthTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {
    /** the tabs added so far, in order */
    val tabs: List<Tab>
        get() = (0 until tabCount).mapNotNull { getTabAt(it) }

    /** the indicator follows the tab's content instead of the tab's full width */
    fun setTabIndicatorWidth(width: Int) {
        isTabIndicatorFullWidth = false
        minimumWidth = width
    }

    @Suppress("DEPRECATION")
    fun setSelectedIndicatorHeight(height: Int) = setSelectedTabIndicatorHeight(height)

    /** selects the tab of the page the pager shows */
    class TabPageChangeListener(tabLayout: WidthTabLayout) : TabLayoutOnPageChangeListener(tabLayout)
}
