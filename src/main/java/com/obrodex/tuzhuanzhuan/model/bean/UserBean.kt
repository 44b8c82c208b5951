/*
 * Builds a display profile from the stored user info. The nickname is masked when it looks like a
 * phone number, and sex and birthday are only shown after a real login. A missing or hidden value
 * is shown as "/".
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.AppPreferences
import java.io.Serializable
import java.util.regex.Pattern

class UserBean: Serializable{
    var avatar: String? = null
    var nickname: String? = null// 昵称
    var sex: String? = null// "男"
    var birthday: String? = null// "1999-12-12"

    companion object{
        fun newInstance(): UserBean {
            val userBean = UserBean()
            userBean.avatar = AppPreferences.userInfo.head_portrait
            val name = AppPreferences.userInfo.nickname
            var isPhoneNum = false // 是否是电话号码规则
            // The first pattern matches 11-digit mobile numbers with the listed prefixes, and the
            // second matches 8-digit numbers starting with 5, 6, 8 or 9. Those 8-digit numbers
            // fail the length check below, so they are not masked.
            if (Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-8])|(17[0-8])|(18[0-9])|(19[0-9]))\\d{8}$").matcher(name).matches()){
                isPhoneNum = true
            }else if (Pattern.compile("^(5|6|8|9)\\d{7}$").matcher(name).matches()){
                isPhoneNum = true
            }
            if (isPhoneNum && name.length >= 11){
                if (name.length >= 11) {
                    // replaceRange(3, 7) replaces indices 3 to 6, so "13812345678" becomes
                    // "138****5678".
                    userBean.nickname = name.replaceRange(3, 7, "****")
                }
            }else{
                // A name that is not a phone number is shown only for a real login; otherwise it
                // is shown as "/".
                userBean.nickname = when(AppPreferences.userInfo.isRealLogin()){
                    true -> AppPreferences.userInfo.nickname
                    else -> "/"
                }
            }
            if(AppPreferences.userInfo.isRealLogin()) {
                userBean.sex = AppPreferences.userBasicInfo.getGenderString("/")
                // A null or empty stored birthday is shown as "/".
                userBean.birthday = when(TextUtils.isEmpty(AppPreferences.userBasicInfo.birthday)){
                    true ->  "/"
                    false -> AppPreferences.userBasicInfo.birthday
                }
            }else{
                userBean.sex = "/"
                userBean.birthday = "/"
            }

            return userBean
        }
    }

    override fun toString(): String {
        return "UserBean(avatar=$avatar, nickname=$nickname,, sex=$sex, birthday=$birthday)"
    }


}
