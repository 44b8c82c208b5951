package com.obrodex.tuzhuanzhuan.ui.fragment.home

import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.FragmentProfileBinding
import com.obrodex.tuzhuanzhuan.R

/** The profile tab of MainFragment (page 3), on the fragment_profile layout. */
class HomeProfileFragment : BaseBindingFragment<FragmentProfileBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_profile
}
