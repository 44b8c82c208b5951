/*
 * Runs the login screen's logic as coroutines: WeChat login by authorization code, phone and
 * SMS-code login, and picture-code loading. For WeChat, startWeChatLogin checks that WeChat is
 * installed and sends the request, registerWeChatReceiver listens for the code broadcast, and
 * doWeChatLogin trades a code for a user. A successful login stores the login type and user, then
 * runs onLoginSuccess and closes the Activity. onLoginSuccess reads AppPreferences.lastLoginType,
 * so that value must be set first. The open hooks onRequestError, onWeChatLoginStarted and
 * finishActivity let subclasses react to each stage.
 */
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.solnero.sensors.bean.HdLoginResult
import com.solnero.sensors.bean.HdLoginType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.UserApi
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCLoginType
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import kotlinx.coroutines.launch

/**
 * The default finishActivity needs context to be an Activity, and user is the shared live user
 * that a successful WeChat login overwrites.
 */
open class LoginViewModel(
    val context: Context,
    val userRepository: UserApi,
    val user: RCLiveUser
) : BaseViewModel() {

    val mutableLoginStatus = MutableLiveData<Int>()
    val loginStatus: LiveData<Int> = mutableLoginStatus

    val mutableAvatarBitmap = MutableLiveData<Bitmap>()
    val avatarBitmap: LiveData<Bitmap> = mutableAvatarBitmap

    private inner class WeChatReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val wxCode = intent.getStringExtra("wx_code") ?: return
            doWeChatLogin(wxCode)
        }
    }

    /**
     * Lazy, so register and unregister always get the same instance.
     * The fuller top-level receiver (reads "code", as WXEntryActivity sends it; reports a missing code).
     */
    private val weChatReceiver = lazy { com.obrodex.tuzhuanzhuan.ui.viewmodel.WeChatReceiver(this) }

    fun registerWeChatReceiver() {
        // Only intents sent through LocalBroadcastManager with exactly this action reach the
        // receiver, so each register call needs a matching unregisterWeChatReceiver call.
        val filter = IntentFilter("com.obrodex.tuzhuanzhuan.wechatcode")
        LocalBroadcastManager.getInstance(context).registerReceiver(weChatReceiver.value, filter)
    }

    fun unregisterWeChatReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(weChatReceiver.value)
    }

    /**
     * call wraps the block, so a thrown error or an unsuccessful result goes to onFailure, which
     * fires the hook and records a failure event.
     */
    internal fun doWeChatLogin(code: String) = viewModelScope.launch {
        call(true) {
            var result = userRepository.loginWithCode(code, "0", 1)
            // The extra step runs only when the first login succeeded. Status 3 is set for the
            // returned username, then login is repeated with that username and the token the
            // update returned. If the update fails, the first result is kept.
            if (user.value.needBindVirtual() && result.isSuccess()) {
                val account = result.userinfo.username
                var updateResult = userRepository.updateUserStatus(account, 3)
                if (updateResult.isSuccess()) {
                    result = userRepository.loginWithPassword(result.userinfo.username,
                            updateResult.userinfo.usertoken)
                }
            }
            result
        }.onSuccess {
            // This must come before onLoginSuccess, which picks the tracking type from
            // lastLoginType.
            AppPreferences.lastLoginType = RCLoginType.WECHAT
            user.value = it.userinfo
            onLoginSuccess(user.value)
            finishActivity()
        }.onFailure {
            onRequestError()
            reportLoginFailure()
        }
    }

    /**
     * Empty by default. Subclasses override it to react to failed WeChat requests.
     */
    open fun onRequestError() {
    }

    /** logs in with the phone number, its SMS code and (when asked for) the picture code; [onSuccess] closes the page */
    fun phoneLogin(account: String, smsCode: String, imageCode: String, onSuccess: () -> Unit) =
        launch { phoneLoginCoroutine(account, smsCode, imageCode, onSuccess) }

    /** sends the login SMS code to the phone number; [startCountTime] runs once it is sent */
    fun sendSmsCode(account: String, imageCode: String, startCountTime: () -> Unit) =
        launch { sendSmsCodeCoroutine(account, imageCode, startCountTime) }

    /** fetches a new picture code into avatarBitmap */
    fun loadImageCode() = launch { ImageCodeTask(this@LoginViewModel)() }

    fun startWeChatLogin() {
        val packageName = "com.tencent.mm"
        val packageManager = AppUtils.context.packageManager
        // getPackageInfo throws NameNotFoundException when WeChat is absent. In that case an error
        // is shown and the method returns before any hook or loading indicator.
        val installed = try {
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
            // A failure here only fires onRequestError. Unlike doWeChatLogin, it records no
            // failure event.
            call {
                WeChatLoginRequest(this@LoginViewModel).run()
            }.onFailure {
                onRequestError()
            }
        }
    }

    open fun onWeChatLoginStarted() {}

    fun reportLoginFailure() {
        // The failure is recorded with an empty RCUser, the OneKeyLogin type and an empty login
        // ID, whatever method was tried.
        SensorsHelper.instance.trackLogin2(user = RCUser(), loginType = HdLoginType.OneKeyLogin, loginID = "", reason = "登陆失败", loginResult = HdLoginResult.Fail)
    }

    fun onLoginSuccess(user: RCUser) {
        // For example, WECHAT becomes Weixin with wxAppId as the ID, and PHONE becomes Mobilephone
        // with the stored username. Any other value keeps OneKeyLogin with the stored username
        // rather than the passed user's name.
        var loginType = HdLoginType.OneKeyLogin
        val account: String
        when (AppPreferences.lastLoginType) {
            RCLoginType.WECHAT -> {
                loginType = HdLoginType.Weixin
                account = AppPreferences.wxAppId
            }
            RCLoginType.PHONE -> {
                loginType = HdLoginType.Mobilephone
                account = AppPreferences.userInfo.username
            }
            else -> {
                account = AppPreferences.userInfo.username
            }
        }

        // 获取个人信息
        if (user.isRealLogin()) {
            // Profile loading starts only for a real login and runs in its own coroutine, so
            // tracking and the event below don't wait for it.
            launch {
                UserBasicInfoTask(this@LoginViewModel, user)()
            }
        }

        // 记录登录埋点
        SensorsHelper.instance.trackLogin2(user = user, loginType = loginType, loginID = account, reason = "", loginResult = HdLoginResult.Success)

        // Subscribers of "KEY_LOGIN_SUCCESS" receive the logged-in user.
        LiveEventBus.get<RCEvent>("KEY_LOGIN_SUCCESS")
            .post(RCEvent.LoginSuccess(user))

    }

    /**
     * The cast throws ClassCastException when context isn't an Activity, so subclasses with
     * another context must override this.
     */
    open fun finishActivity() {
        (context as Activity).finish()
    }

}
