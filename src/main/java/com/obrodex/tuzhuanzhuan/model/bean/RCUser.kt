/*
 * Parcelable user account holding a login token, an account type and a list of VIP grants, with
 * checks for login state, VIP validity and country-specific policy links. Every VIP check finds
 * the first entry whose auth_type is RCVipAuth.BIND_VIP and compares its auth_value with nowtime,
 * where zero marks a permanent grant.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.app.Activity
import android.os.Parcelable
import com.obrodex.tuzhuanzhuan.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class RCUser(
    var usertoken: String = "",
    var nickname: String = "",
    var head_portrait: String = "",
    var username: String = "",
    var lastloginip: String = "",
    var lastlogintime: String = "0",
    var createtime: String = "0",
    var bindmobile: String = "",
    var bindemail: String = "",
    var ispwd: String = "",
    var uid: String = "",
    var accounttype: String = "1",
    var nowtime: Long = 0,
    var vip: List<RCVip> = ArrayList()
) : Parcelable {
    /**
     * 是否已登陆 包括游客
     */
    fun isLogin(): Boolean {
        // An empty token, the default, means logged out.
        return usertoken.isNotEmpty()
    }

    /**
     * 是否已登录 不包括游客
     */
    fun isRealLogin(): Boolean {
        // Only accounttype separates a real account from a guest, and any value other than "1"
        // fails here.
        return isLogin() && accounttype == "1"
    }

    /**
     * 需要绑定虚拟用户
     */
    fun needBindVirtual(): Boolean {
        return isRealLogin() && accounttype != "1"
    }

    fun isVip(): Boolean {
        val bindVip = vip.find { it.auth_type == RCVipAuth.BIND_VIP }
        // This compares the found RCVip object itself with 0, so any BIND_VIP entry gives true
        // whatever its auth_value. No entry gives 0 and false.
        return (bindVip ?: 0) != 0
    }

    fun getPersonalInformationUrl(activity: Activity): String {
        // Countries other than China and Japan fall back to the English link.
        return when (activity.localCountry()) {
            LanguageType.CHINA.country -> {
                userInformationProtocolCN
            }
            LanguageType.JAPAN.country -> {
                userInformationProtocolJP
            }
            else -> {
                userInformationProtocolEN
            }
        }
    }


    fun getPrivacyPolicySummaryUrl(activity: Activity): String {
        // This uses the same country choice as the personal-information link, with English as the
        // default.
        return when (activity.localCountry()) {
            LanguageType.CHINA.country -> {
                privacyPolicySummaryCN
            }
            LanguageType.JAPAN.country -> {
                privacyPolicySummaryJP
            }
            else -> {
                privacyPolicySummaryEN
            }
        }
    }

    /**
     * 是否真实vip 有限时间
     */
    fun isRealVip(): Boolean {
        if (!isVip()) {
            return false
        }

        vip.find { it.auth_type == RCVipAuth.BIND_VIP }?.run {
            // An auth_value of 0 marks a permanent grant.
            if (auth_value == 0L) {
                return true
            }

            // An end time equal to nowtime still counts as valid. With nowtime 1000, an auth_value
            // of 999 returns false and 1000 returns true.
            if (auth_value < nowtime) {
                return false
            }

            return true
        }

        return false
    }

    /**
     * 是否永久vip
     */
    fun isForEver(): Boolean {
        vip.find { it.auth_type == RCVipAuth.BIND_VIP }?.run {
            if (auth_value == 0L) {
                return true
            }
        }
        return false
    }

    fun getVipEndTime(): Long {
        // This returns 0 both when there is no BIND_VIP entry and for a permanent grant.
        return vip.find { it.auth_type == RCVipAuth.BIND_VIP }?.auth_value ?: 0L
    }

    fun getVipDate(): String {
        // This check comes first because a permanent grant's end time of 0 would otherwise fail
        // the comparison below.
        if (isForEver()) {
            return getString(R.string.vip_for_ever)
        }

        // The comparison is strict, so an end time equal to nowtime shows as not VIP here while
        // isRealVip still returns true.
        if (getVipEndTime() > nowtime) {
            return "${getString(R.string.deadline)} ${getDate(getVipEndTime())}"
        }

        return getString(R.string.you_are_not_vip)
    }

    fun getNickName(): String {
        // When no nickname is set, this falls back to a fixed guest label.
        return if (nickname.isEmpty()) "游客" else nickname
    }
}
