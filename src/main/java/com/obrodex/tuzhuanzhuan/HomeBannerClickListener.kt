package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFragmentNew
import com.wenld.wenldbanner.OnPageClickListener

/** A tap on a home banner: counted with its place, and the banners (offers) open the VIP cashier. */
class HomeBannerClickListener(private val fragment: HomeFragmentNew) : OnPageClickListener {
    override fun onItemClick(position: Int) {
        SensorsHelper.trackClick("首页", name = "banner", bannerIndex = position + 1)
        StringConstants.third = "首页"
        RouterUtils.openVipCenter(fragment.requireContext(), "首页-banner")
    }
}
