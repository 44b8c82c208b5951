/*
 * Turns a phone-login failure into a call to the model's reportLoginFailure.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.frame.exception.AppException

class PhoneLoginFailure(private val model: LoginViewModel) {
    operator fun invoke(e: AppException) = model.reportLoginFailure()
}
