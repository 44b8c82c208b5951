/*
 * Opens a fixed government web page in the /app/Suggestion route and passes the about_us_beian
 * string resource id as paramTwo.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.AboutUsFragment
import com.obrodex.tuzhuanzhuan.Router

/**
 * 查看备案信息
 */
class OpenBeianAction(private val owner: AboutUsFragment) : () -> Unit {
    override fun invoke() {
        // Navigation uses owner's betterActivity, so that activity must be available when the
        // action is invoked.
        Router.build("/app/Suggestion")
                .withString("url", "https://beian.miit.gov.cn")
                .withInt("paramTwo", R.string.about_us_beian)
                .withString("title", "").navigation(owner.betterActivity)
    }

}
