package com.obrodex.tuzhuanzhuan.ui.viewmodel

class PhoneLoginBlock(
    private val model: LoginViewModel,
    private val account: String,
    private val smsCode: String,
    private val imageCode: String
) {

    // Users that still need binding bind the phone first, then log in with the returned token.
    suspend operator fun invoke() =
        if (model.user.value.needBindVirtual())
            with(model.userRepository) {
                val result = updateUserProfile(account, smsCode, imageCode)
                // Login runs only after a successful update and uses its returned token; a failed
                // update result is returned unchanged.
                if (result.isSuccess()) loginWithPassword(account, result.userinfo.usertoken)
                else result
            } else with(model.userRepository) { registerUser(account, smsCode, imageCode) }
}
