/*
 * Pages a fixed list of fragments with matching titles; one position indexes both lists, so titles
 * must hold at least as many entries as fragments.
 */
package com.obrodex.tuzhuanzhuan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

/**
 * Passing 1 selects BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the
 * resumed state.
 */
class FragmentTabAdapter(
    fm: FragmentManager,
    val fragments: ArrayList<Fragment>,
    val titles: Array<out String>
) : FragmentPagerAdapter(fm, 1) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    /**
     * Returning POSITION_NONE makes the pager drop and re-create every page whenever
     * notifyDataSetChanged is called.
     */
    override fun getItemPosition(`object`: Any): Int {
        return -2
    }
}
