/*
 * Opens /app/Suggestion with a URL taken from the stored user info and passes
 * about_us_personal_information as paramTwo.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.AboutUsFragment
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.Router

/**
 * 查看个人信息收集清单
 */
class OpenPersonalInformationAction(private val owner: AboutUsFragment) : () -> Unit {
    override fun invoke() {
        // The URL is read on every invoke, so it follows the current user info instead of a value
        // captured when the action was built.
        Router.build("/app/Suggestion")
            .withString("url", AppPreferences.userInfo.getPersonalInformationUrl(owner.betterActivity))
            .withInt("paramTwo", R.string.about_us_personal_information)
            .withString("title", "").navigation(owner.betterActivity)
    }

}
