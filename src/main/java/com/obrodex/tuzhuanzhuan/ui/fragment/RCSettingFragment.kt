package com.obrodex.tuzhuanzhuan.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.FragmentSettingBinding
import com.obrodex.tuzhuanzhuan.R

/**
 * The settings page (/app/Setting) on its layout fragment_setting. Nothing in the app navigates to it by path;
 * hosts that want to hear of its changes implement SettingFragmentListener.
 */
@Route(path = "/app/Setting")
class RCSettingFragment : BaseBindingFragment<FragmentSettingBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_setting
}
