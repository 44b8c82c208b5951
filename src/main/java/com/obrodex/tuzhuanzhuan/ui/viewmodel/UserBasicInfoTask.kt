/*
 * Sends the given RCUser to verifyIdentity through model.call. In the onSuccess handler, it takes
 * the basicinfo from the returned PersonalInfo and saves it to AppPreferences.userBasicInfo.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.hd.rectificationlib.model.PersonalInfo
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCUser

class UserBasicInfoTask(private val model: LoginViewModel, private val user: RCUser) {

    suspend operator fun invoke() {
        model.call {
            model.userRepository.verifyIdentity(user)
        }.onSuccess { it: PersonalInfo ->
            val basicinfo = it.basicinfo
            AppPreferences.userBasicInfo = basicinfo
        }
    }
}
