/*
 * Sends an SMS code for the account and image code through the view model's call, with loading
 * shown and toast type NONE. Success starts the countdown callback, and any error goes to
 * sendSmsCodeError.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.frame.base.ToastType

class SendSmsCodeCoroutine(
    private val model: LoginViewModel,
    private val account: String,
    private val imageCode: String,
    private val startCountTime: () -> Unit
) {

    suspend fun run() {
        model.call(
            isShowLoading = true,
            type = ToastType.NONE,
            request = { sendSmsCodeRequest(model, account, imageCode) }
        ).onSuccess {
            startCountTime()
        }.error?.let {
            sendSmsCodeError(model, it)
        }
    }
}
