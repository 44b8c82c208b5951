package com.obrodex.tuzhuanzhuan.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.FragmentSettingBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router

/**
 * The settings page (/app/Setting, the profile tab's Settings row) on its layout fragment_setting: it leads to the
 * permission settings page. Hosts that want to hear of its changes implement SettingFragmentListener.
 */
@Route(path = "/app/Setting")
class RCSettingFragment : BaseBindingFragment<FragmentSettingBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun initView(dataBinding: FragmentSettingBinding) {
        dataBinding.permissionSetting.setOnClickListener { Router.build("/app/permissionSetting").navigation(betterActivity) }
    }
}
