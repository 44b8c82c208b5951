package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.AboutUsFragment
import com.obrodex.tuzhuanzhuan.FragmentUtils

/**
 * Used as a no-argument click callback; each invoke passes the owner's betterActivity to
 * openUserAgreement.
 */
class RCAboutUsFragmentInitView1(private val owner: AboutUsFragment) : () -> Unit {
    override fun invoke() {
        FragmentUtils.openUserAgreement(owner.betterActivity)
    }

}
