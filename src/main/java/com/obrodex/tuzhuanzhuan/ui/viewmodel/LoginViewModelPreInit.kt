/*
 * Refreshes the login screen's user LiveData at startup. preInitCoroutine runs preInitLogin inside
 * call with ToastType.NONE. When the stored user info is not logged in, preInitLogin resolves a
 * channel name and, unless it is "VIVO", fetches a summary by device id. When it is logged in, it
 * probes getMessageList with the current username and token, then logs in again with the same
 * pair. Error code 10060 clears the user and falls back to the device-id summary path.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.solnero.sensors.utils.ChannelUtil
import com.obrodex.frame.base.ToastType
import com.obrodex.tuzhuanzhuan.model.ex.ApiException
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.getDeviceId

internal suspend fun LoginViewModel.preInitCoroutine() {
        call(type = ToastType.NONE) {
            preInitLogin()
        }
    }

internal suspend fun LoginViewModel.preInitLogin() {
        if (!AppPreferences.userInfo.isLogin()) {
            //还没登录，或者未知用户
            var channel:String? = null
            context?.let {
                channel = ChannelUtil.getChannel(it)
                // The SENSORS_CHANNEL manifest meta-data is read only when ChannelUtil returns
                // null or empty.
                if (channel.isNullOrEmpty()){
                    try {
                        val appInfo: ApplicationInfo? = it.packageManager?.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA)
                        if (appInfo?.metaData != null) {
                            // toString() on a missing key gives the string "null", not a null
                            // channel, so the VIVO check below treats it as a non-VIVO channel.
                            channel = appInfo.metaData.getString("SENSORS_CHANNEL").toString()
                        }
                    } catch ( e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            // 若是 VIVO 渠道则跳过
            if (!TextUtils.equals(channel,"VIVO")){
                // The summary is looked up by device id; if the call fails, user keeps its
                // current value.
                val getUserDataReCall = userRepository.getUserSummary(getDeviceId())
                // If the summary call fails, user keeps its current value.
                if (getUserDataReCall.isSuccess()) {
                    user.postValue(getUserDataReCall.userinfo)
                }
            }
        } else {
            //该账号已经登录过，先调用个接口试探下,成功后重新登录
            try {
                // The !! reads throw NullPointerException when user holds no value; that is not an
                // ApiException, so this catch does not handle it and it propagates to call.
                val username = this@preInitLogin.user.value!!.username
                val password = this@preInitLogin.user.value!!.usertoken
                val getOrderListReCall = userRepository.getMessageList(username, password)
                if (getOrderListReCall.isSuccess()) {
                    val loginReCall = userRepository.loginWithPassword(this@preInitLogin.user.value!!.username, this@preInitLogin.user.value!!.usertoken)
                    if (loginReCall.isSuccess()) {
                        // postValue is asynchronous, so user.value may not reflect the new login
                        // right after this line.
                        user.postValue(loginReCall.userinfo)
                    }
                }
            } catch (e: ApiException) {
                // 当遇到10060，去更新下用户数据
                if (e.errorCode == 10060) {
                    // Clear the user first, so it stays empty if the summary fetch below fails.
                    // Other error codes are swallowed and leave user unchanged.
                    user.postValue(RCUser())
                    // Repeats the channel lookup from the logged-out branch, so the VIVO skip also
                    // applies on the 10060 recovery path.
                    var channel:String? = null
                    context?.let {
                        channel = ChannelUtil.getChannel(it)
                        if (channel.isNullOrEmpty()){
                            try {
                                val appInfo: ApplicationInfo? = it.packageManager?.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA)
                                if (appInfo?.metaData != null) {
                                    channel = appInfo.metaData.getString("SENSORS_CHANNEL").toString()
                                }
                            } catch ( e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // 若是 VIVO 渠道则跳过
                    if (!TextUtils.equals(channel,"VIVO")){
                        val getUserDataReCall = userRepository.getUserSummary(getDeviceId())
                        if (getUserDataReCall.isSuccess()) {
                            user.postValue(getUserDataReCall.userinfo)
                        }
                    }
                }
            }
        }
    }
