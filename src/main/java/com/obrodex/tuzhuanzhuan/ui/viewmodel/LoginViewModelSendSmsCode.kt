/*
 * Requests a quick-login SMS code. On success it starts the countdown and shows a message; on
 * failure sendSmsCodeError decides the response.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.frame.exception.AppException

internal suspend fun LoginViewModel.sendSmsCodeCoroutine(
        account: String,
        imageCode: String,
        startCountTime: () -> Unit
    ) {
        call(true) {
            userRepository.getOrderList(account, imageCode, "quicklogin")
        }.onSuccess {
            startCountTime()
            showError("短信发送成功")
        }.onFailure {
            sendSmsCodeError(it)
        }
    }

internal fun LoginViewModel.sendSmsCodeError(e: AppException) {
        // Codes 28001 and 28002 set the login status to 2 and reload the image code; any other
        // error only shows its message.
        if (e.errorCode == 28001 || e.errorCode == 28002) {
            mutableLoginStatus.value = 2
            loadImageCode()
        } else {
            showError(e.message)
        }
    }
