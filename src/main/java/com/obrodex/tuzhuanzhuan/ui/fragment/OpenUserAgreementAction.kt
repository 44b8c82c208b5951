/*
 * Called as a plain function, it hands opening the user agreement to AppUtils with owner's
 * betterActivity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.AboutUsFragment
import com.obrodex.tuzhuanzhuan.AppUtils

class OpenUserAgreementAction(private val owner: AboutUsFragment) : () -> Unit {
    override fun invoke() {
        AppUtils.openUserAgreement(owner.betterActivity)
    }

}
