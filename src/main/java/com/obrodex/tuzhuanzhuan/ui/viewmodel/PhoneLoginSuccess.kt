/*
 * Finishes a phone login in order: it records PHONE as the last login type, stores the returned
 * userinfo, passes it to onLoginSuccess, then closes the screen.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import android.app.Activity
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCApiUser
import com.obrodex.tuzhuanzhuan.model.bean.RCLoginType

class PhoneLoginSuccess(private val model: LoginViewModel) {
    operator fun invoke(user: RCApiUser) {
        AppPreferences.lastLoginType = RCLoginType.PHONE
        model.user.value = user.userinfo
        model.onLoginSuccess(model.user.value)
        finish()
    }

    /**
     * This only works when model.context is an Activity; any other context throws
     * ClassCastException.
     */
    private fun finish() = (model.context as Activity).finish()
}
