package com.obrodex.tuzhuanzhuan

import androidx.lifecycle.Observer
import com.obrodex.tuzhuanzhuan.ui.fragment.more.HomeToolsFragmentMore

/** The all-tools page's answer to a changed user: its list is bound again. */
class MoreToolsUserInfoObserver(private val fragment: HomeToolsFragmentMore) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.rv.adapter?.notifyDataSetChanged()
    }
}
