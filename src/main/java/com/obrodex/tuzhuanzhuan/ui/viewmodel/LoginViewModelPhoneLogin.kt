package com.obrodex.tuzhuanzhuan.ui.viewmodel

internal suspend fun LoginViewModel.phoneLoginCoroutine(account: String, smsCode: String, imageCode: String,
                                                       onPhoneLoginSucceeded: () -> Unit) {
        call(true) {
            PhoneLoginBlock(this, account, smsCode, imageCode)()
        }.onSuccess {
            PhoneLoginSuccess(this)(it)
            onPhoneLoginSucceeded()
            // Hide the loading state only after the success handler has run; failures go to
            // PhoneLoginFailure instead.
            hideLoading()
        }.onFailure {
            PhoneLoginFailure(this)(it)
        }
    }
