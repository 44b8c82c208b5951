/*
 * Called as a plain function, it hands opening the privacy policy to AppUtils with owner's
 * betterActivity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.AboutUsFragment
import com.obrodex.tuzhuanzhuan.AppUtils

class OpenPrivacyPolicyAction(private val owner: AboutUsFragment) : () -> Unit {
    override fun invoke() {
        AppUtils.openPrivacyPolicy(owner.betterActivity)
    }

}
