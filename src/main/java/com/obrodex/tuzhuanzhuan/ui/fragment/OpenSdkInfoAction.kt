/*
 * Opens /app/Suggestion with a fixed third-party list page for this package and passes
 * about_us_sdk_info as paramTwo.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.AboutUsFragment
import com.obrodex.tuzhuanzhuan.Router

/**
 * 查看SDK列表
 */
class OpenSdkInfoAction(private val owner: AboutUsFragment) : () -> Unit {
    override fun invoke() {
        // As in the sibling actions, the label goes as a resource id under paramTwo rather than as
        // text.
        Router.build("/app/Suggestion")
            .withString("url", "https://h5.privacy-host.example/m/privacy/thirdList/?h=0&p=com.obrodex.tuzhuanzhuan")
            .withInt("paramTwo", R.string.about_us_sdk_info)
            .withString("title", "").navigation(owner.betterActivity)
    }

}
