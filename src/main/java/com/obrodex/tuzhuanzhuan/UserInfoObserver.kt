package com.obrodex.tuzhuanzhuan

import androidx.lifecycle.Observer
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeToolsFragment

/** The tools tab's answer to a changed user: its member banner is bound again. */
class UserInfoObserver(private val fragment: HomeToolsFragment) : Observer<RCLiveUser> {
    override fun onChanged(value: RCLiveUser) {
        fragment.bannerVm.notifyDataSetChanged()
    }
}
