package com.obrodex.tuzhuanzhuan.ui.viewmodel

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solnero.sensors.bean.HdLoginResult
import com.solnero.sensors.bean.HdLoginType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.LocalBroadcastHub
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.UserApi
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCLoginType
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import kotlinx.coroutines.launch

open class LoginViewModel(
    val context: Context,
    val userRepository: UserApi,
    val user: RCLiveUser
) : BaseViewModel() {

    private val mutableLoginStatus = MutableLiveData<Int>()
    val loginStatus: LiveData<Int> = mutableLoginStatus

    private val mutableAvatarBitmap = MutableLiveData<Bitmap>()
    val avatarBitmap: LiveData<Bitmap> = mutableAvatarBitmap

    private inner class WeChatReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without a "wx_code" extra are ignored.
            val wxCode = intent.getStringExtra("wx_code") ?: return
            doWeChatLogin(wxCode)
        }
    }

    /**
     * Lazy, so register and unregister always get the same instance; the hub keys records by this
     * object, and unregister matches entries by identity.
     */
    private val weChatReceiver = lazy { WeChatReceiver() }

    fun registerWeChatReceiver() {
        val filter = IntentFilter("com.obrodex.tuzhuanzhuan.wechatcode")
        val hub = LocalBroadcastHub.getInstance(context)
        val receiver = weChatReceiver.value
        // Record the receiver and index it under each action of its filter
        synchronized(hub.receivers) {
            val record = LocalBroadcastHub.ReceiverRecord(filter, receiver)
            // Calling register twice adds a second record for the same receiver; unregister
            // removes all of them at once.
            var filters = hub.receivers[receiver]
            if (filters == null) {
                filters = ArrayList(1)
                hub.receivers[receiver] = filters
            }
            filters.add(record)
            for (i in 0 until filter.countActions()) {
                val action = filter.getAction(i)
                var entries = hub.actions[action]
                if (entries == null) {
                    entries = ArrayList(1)
                    hub.actions[action] = entries
                }
                entries.add(record)
            }
        }
    }

    fun unregisterWeChatReceiver() {
        val hub = LocalBroadcastHub.getInstance(context)
        val receiver = weChatReceiver.value
        // Mark every record of the receiver dead and drop it from the action index
        synchronized(hub.receivers) {
            val filters = hub.receivers.remove(receiver)
            if (filters != null) {
                for (i in filters.size - 1 downTo 0) {
                    val record = filters[i]
                    record.dead = true
                    for (j in 0 until record.filter.countActions()) {
                        val action = record.filter.getAction(j)
                        val entries = hub.actions[action]
                        if (entries != null) {
                            // Walks backwards so removeAt(k) does not shift entries that are still
                            // to be visited.
                            for (k in entries.size - 1 downTo 0) {
                                val entry = entries[k]
                                if (entry.receiver === receiver) {
                                    entry.dead = true
                                    entries.removeAt(k)
                                }
                            }
                            // Empty lists are dropped so the action index keeps no keys without
                            // receivers.
                            if (entries.size <= 0) {
                                hub.actions.remove(action)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun doWeChatLogin(code: String) = viewModelScope.launch {
        call(true) {
            var result = userRepository.loginWithCode(code, "0", 1)
            // For users who need a virtual binding, a successful code login is followed by a
            // status update to 3 and a password login with the returned token. If the update
            // fails, the first login result is kept.
            if (user.value.needBindVirtual() && result.isSuccess()) {
                val account = result.userinfo.username
                var updateResult = userRepository.updateUserStatus(account, 3)
                if (updateResult.isSuccess()) {
                    result = userRepository.loginWithPassword(result.userinfo.username,
                            updateResult.userinfo.usertoken)
                }
            }
            // The last expression of the block is the result that onSuccess receives.
            result
        }.onSuccess {
            // This must be set before onLoginSuccess, which reads lastLoginType to choose the
            // tracked login type and account.
            AppPreferences.lastLoginType = RCLoginType.WECHAT
            user.value = it.userinfo
            onLoginSuccess(user.value)
            // The default finishActivity casts context to Activity, so this view model needs an
            // Activity context unless a subclass overrides it.
            finishActivity()
        }.withError {
            onRequestError()
            reportLoginFailure()
        }
    }

    open fun onRequestError() {
    }

    fun startWeChatLogin() {
        val packageName = "com.tencent.mm"
        val packageManager = AppUtils.context.packageManager
        val installed = try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // case is treated as not installed.
            packageManager.getPackageInfo(packageName, 256) != null
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
        if (!installed) {
            showError("没有安装微信")
            return
        }

        onWeChatLoginStarted()

        viewModelScope.launch {
            showLoading()
            call {
            }.withError {
                onRequestError()
            }
        }
    }

    open fun onWeChatLoginStarted() {}

    fun reportLoginFailure() {
        SensorsHelper.instance.trackLogin2(user = RCUser(),
                loginType = HdLoginType.OneKeyLogin,
                account = "",
                result = HdLoginResult.Fail,
                failReason = "登陆失败"
            )
    }

    fun onLoginSuccess(user: RCUser) {
        var loginType = HdLoginType.OneKeyLogin
        val account: String
        // Any other login type is tracked as OneKeyLogin with the stored username.
        when (AppPreferences.lastLoginType) {
            RCLoginType.WECHAT -> {
                loginType = HdLoginType.Weixin
                account = AppPreferences.wxAppId
            }
            RCLoginType.CODE -> {
                loginType = HdLoginType.Mobilephone
                account = AppPreferences.userInfo.username
            }
            else -> {
                account = AppPreferences.userInfo.username
            }
        }

        // 获取个人信息
        if (user.isRealLogin()) {
            launchRequest {
                userRepository.getUserBasicInfo(user)
            }
        }

        // 记录登录埋点
        SensorsHelper.instance.trackLogin2(user = user,
                loginType = loginType,
                account = account,
                result = HdLoginResult.Success,
                failReason = ""
            )

        LiveEventBus.get("KEY_LOGIN_SUCCESS")
            .post(RCEvent.LoginSuccess(user))

    }

    open fun finishActivity() {
        (context as Activity).finish()
    }

}
