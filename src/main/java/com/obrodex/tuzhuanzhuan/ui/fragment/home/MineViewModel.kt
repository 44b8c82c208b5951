/*
 * Refreshes the user by logging in again with the stored username and token, stores the returned
 * user, then, for real logins, saves identity-check info to preferences.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.UserApi
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser

class MineViewModel(
    val liveUser: RCLiveUser,
    val userRepository: UserApi
) : BaseViewModel() {

    fun updateUserInfo() = launch {
        call { userRepository.loginWithPassword(liveUser.value.username, liveUser.value.usertoken) }
            .onSuccess {
                liveUser.value = it.userinfo
                // This runs after the assignment above, so verification uses the freshly returned
                // user.
                if (liveUser.value.isRealLogin()) updateUserBasicInfo()
            }
    }

    fun updateUserBasicInfo() = launch {
        call { userRepository.verifyIdentity(liveUser.value) }
            .onSuccess {
                AppPreferences.userBasicInfo = it.basicinfo
            }
    }
}
