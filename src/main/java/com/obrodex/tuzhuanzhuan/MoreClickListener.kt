package com.obrodex.tuzhuanzhuan

import android.view.View
import com.obrodex.tuzhuanzhuan.ui.fragment.more.HomeToolsFragmentMore

/** The all-tools page's top-right button: opens the member cashier, as the tools tab's top-right icon does. */
class MoreClickListener(private val fragment: HomeToolsFragmentMore) : View.OnClickListener {
    override fun onClick(v: View) {
        StringConstants.third = HomeToolsFragmentMore.TITLE_CLASS
        StringConstants.first = "${HomeToolsFragmentMore.TITLE_CLASS}-右上角标"
        StringConstants.second = ""
        SensorsHelper.instance.trackCashier("页面收银台", StringConstants.first, StringConstants.third)
        Router.build("/app/vip").navigation(fragment.requireActivity())
    }
}
