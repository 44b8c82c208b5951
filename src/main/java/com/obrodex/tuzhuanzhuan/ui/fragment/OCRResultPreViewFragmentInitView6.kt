/*
 * Reloads the fragment's user state when a user value arrives; the cast means any other payload
 * type throws.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCUser

internal class OCRResultPreViewFragmentInitView6(
    private val `this$0`: OCRResultPreViewFragment
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val user = p1 as RCUser
        this.`this$0`.loadUser()
    }
}
