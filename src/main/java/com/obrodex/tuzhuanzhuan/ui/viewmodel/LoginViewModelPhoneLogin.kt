package com.obrodex.tuzhuanzhuan.ui.viewmodel

internal suspend fun LoginViewModel.phoneLoginCoroutine(account: String, smsCode: String, imageCode: String) {
        call(true) {
            phoneLoginRequest(account, smsCode, imageCode)
        }.onSuccess {
            onPhoneLoginSucceeded()
            // Hide the loading state only after the success handler has run; failures go to
            // showPhoneLoginError instead.
            mExceptionLiveData.postValue(AppExceptionHideLoadingToast)
        }.onFail {
            showPhoneLoginError(it)
        }
    }
