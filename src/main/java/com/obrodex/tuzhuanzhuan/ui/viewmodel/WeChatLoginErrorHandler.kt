/*
 * Handles a WeChat login failure by hiding loading and reporting a request error, ignoring the
 * exception.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.frame.exception.AppException

class WeChatLoginErrorHandler(private val model: LoginViewModel) {

    operator fun invoke(it: AppException) {
        model.hideLoading()
        model.onRequestError()
    }
}
