/*
 * Runs a one-key phone-number login page through PhoneNumberAuthHelper, on top of the shared login
 * logic in LoginViewModel. The init block configures the helper once. It clears earlier
 * registrations, adds an extra layout whose views are wired when they attach to the window, sets
 * the page's look, and registers the click and activity-result listeners. The agreement view and
 * checkbox found on attach are kept in fields and cleared on detach, so the button handlers see
 * them only while the page is shown. A token passed to oneKeyLogin is turned into a user through
 * userRepository. loginState reports 1 when WeChat login starts and 2 when the page finishes or a
 * request fails.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.CheckedChangeListener
import com.obrodex.tuzhuanzhuan.LoginPopupClickListener
import com.obrodex.tuzhuanzhuan.OneKeyLoginListener
import com.obrodex.tuzhuanzhuan.OneKeyLoginResultListener
import com.obrodex.tuzhuanzhuan.PrivacyPopupWindow
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.UserApi
import com.obrodex.tuzhuanzhuan.ViewAnimator
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCLoginType
import com.mobile.auth.R
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import kotlinx.coroutines.launch

/**
 * mContext must be an AppCompatActivity, because privacyPopupHolder casts it when the popup is
 * first built.
 */
@SuppressLint("StaticFieldLeak")
class RCLoginPresenter(val mContext: Context, val gson: Gson, userRepository: UserApi, user: RCLiveUser) :
    LoginViewModel(mContext, userRepository, user) {
    /**
     * Lazy, so the popup is built only on the first tap with the agreement unchecked.
     */
    val privacyPopupHolder = lazy { PrivacyPopupWindow(mContext as AppCompatActivity) }
    /**
     * Set in onViewAttachedToWindow and reset to null on detach, so it is non-null only while the
     * extra layout is attached.
     */
    var protocolCheckBox: CheckBox? = null
    var protocolView: View? = null
    /**
     * Assigned first in init, so every method can use it once construction ends.
     */
    lateinit var phoneAuthHelper: PhoneNumberAuthHelper

    /**
     * Holds 1 after onWeChatLoginStarted, and 2 after finishActivity or onRequestError.
     */
    val loginState = MutableLiveData<Int>()

    init {
        // 初始化登录
        phoneAuthHelper = PhoneNumberAuthHelper.getInstance(
            context, OneKeyLoginListener(this)
        )
        phoneAuthHelper.setAuthSDKInfo(
            "YOUR_AUTH_SDK_SECRET"
        )

        // Clearing earlier registrations first means the helper keeps only the layout added below,
        // even if it was configured before.
        phoneAuthHelper.removeAuthRegisterXmlConfig()
        phoneAuthHelper.removeAuthRegisterViewConfig()

        // 自定义布局
        phoneAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(com.obrodex.tuzhuanzhuan.R.layout.one_key_login_extra, object : AbstractPnsViewDelegate() {
                    // Lookups wait for attachment, because the SDK's own views are reachable
                    // through rootView only once the layout is in a window.
                    override fun onViewCreated(view: View) {
                        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            @SuppressLint("RtlHardcoded")
                            override fun onViewAttachedToWindow(v: View) {
                                if (v == null) return
                                try {
                                    // The agreement and checkbox ids come from the SDK's R class,
                                    // not the app's.
                                    protocolView = v.rootView.findViewById(R.id.authsdk_protocol_view)

                                    val warningView = v.rootView.findViewById<TextView>(com.obrodex.tuzhuanzhuan.R.id.tv_bind_warning)
                                    // The warning is shown only when the current user needs a
                                    // virtual binding. A null view or user throws into the catch
                                    // below.
                                    AppUtils.setVisible(warningView!!, user.value!!.needBindVirtual())

                                    // The checkbox is taken as child 0 of the SDK's frame. A
                                    // missing frame or a non-CheckBox child throws into the catch.
                                    protocolCheckBox =
                                        (view.rootView.findViewById<FrameLayout>(R.id.authsdk_checkbox_view))!!
                                            .getChildAt(0) as CheckBox

                                    // Moves the agreement text below the SDK login button with a
                                    // 60 px top margin. A null view or other params type fails the
                                    // cast and lands in the catch.
                                    val protocolParams =
                                        protocolView?.layoutParams as RelativeLayout.LayoutParams
                                    protocolParams.addRule(RelativeLayout.BELOW, R.id.authsdk_login_view)
                                    protocolParams.topMargin = 60

                                    // R.id.btn_wechat_login
                                    AppUtils.setOnClickAction(findViewById(com.obrodex.tuzhuanzhuan.R.id.btn_wechat_login)) {
                                        // Runs on every tap, replacing the checkbox's earlier
                                        // change listener with a new one.
                                        protocolCheckBox?.setOnCheckedChangeListener(
                                            CheckedChangeListener(this@RCLoginPresenter)
                                        )

                                        // Local copies let the null checks hold even though
                                        // onViewDetachedFromWindow can reset the fields.
                                        val checkBox = protocolCheckBox
                                        if (checkBox != null) {
                                            if (!checkBox.isChecked) {
                                                val agreementView = protocolView
                                                if (agreementView != null) {
                                                    // The popup offsets are negated dimensions, so the
                                                    // popup sits left of and above its default drop-down
                                                    // spot under the checkbox.
                                                    ViewAnimator.shake(agreementView, 1f, 1f, 2f, 800)
                                                    privacyPopupHolder.value.showAsDropDown(
                                                        protocolCheckBox!!,
                                                        -context.resources
                                                            .getDimensionPixelOffset(com.obrodex.tuzhuanzhuan.R.dimen.login_agree_pop_offset_x),
                                                        -context.resources
                                                            .getDimensionPixelOffset(com.obrodex.tuzhuanzhuan.R.dimen.login_agree_pop_offset_y),
                                                        Gravity.START
                                                    )
                                                }
                                            } else {
                                                // WeChat login starts only when the agreement box is
                                                // already checked.
                                                startWeChatLogin()
                                            }
                                        }
                                    }

                                    // R.id.img_exit_wechat
                                    AppUtils.setOnClickAction(findViewById(com.obrodex.tuzhuanzhuan.R.id.img_exit_wechat)) {
                                        quitLoginPage()
                                    }

                                    // At most one of the three markers shows, matching the last
                                    // login type. An unset or other type shows none.
                                    val lastLoginType = AppPreferences.lastLoginType
                                    AppUtils.setVisible(
                                        findViewById(com.obrodex.tuzhuanzhuan.R.id.old_login),
                                        lastLoginType == RCLoginType.ONEKEY
                                    )
                                    AppUtils.setVisible(
                                        findViewById(com.obrodex.tuzhuanzhuan.R.id.old_login3),
                                        lastLoginType == RCLoginType.PHONE
                                    )
                                    AppUtils.setVisible(
                                        findViewById(com.obrodex.tuzhuanzhuan.R.id.old_login2),
                                        lastLoginType == RCLoginType.WECHAT
                                    )
                                } catch (ex: Exception) {
                                    // Any failure while wiring the page closes the SDK page and
                                    // opens the phone-login route in dialog mode instead.
                                    ex.printStackTrace()
                                    quitLoginPage()
                                    navigateToPhoneLogin(this@RCLoginPresenter)
                                }
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                                // Resetting both fields makes later taps skip the agreement
                                // handling once the layout has left the window.
                                protocolView = null
                                protocolCheckBox = null
                            }
                        })
                    }
                }).build()
        )
        // 屏幕方向
        val screenOrientation: Int = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        phoneAuthHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》",AppUtils.getUserAgreementUrl(context))
                .setAppPrivacyTwo("《隐私政策》",AppUtils.getPrivacyPolicyUrl(context))
                .setPrivacyBefore(context.resources.getString(com.obrodex.tuzhuanzhuan.R.string.login_privacy_before))
                .setAppPrivacyColor(Color.parseColor("#FF34373B"), Color.parseColor("#FF4F8dFF"))
                .setLogoImgDrawable(context.resources.getDrawable(com.obrodex.tuzhuanzhuan.R.mipmap.logo))
                .setLogBtnToastHidden(true)
                .setCheckboxHidden(false)
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoOffsetY(49)
                .setNavHidden(true)
                .setLogoHidden(false)
                .setSloganHidden(true)
                .setSwitchAccHidden(false)
                .setPrivacyTextSize(12)
                .setStatusBarColor(Color.WHITE)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setLightColor(true)
                .setNavHidden(true)
                .setSloganHidden(true)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSize(15)
                .setLogBtnTextColor(Color.parseColor("#FFFFFFFF"))
                .setLogBtnOffsetY(199)
                .setLogBtnHeight(44)
                .setLogBtnWidth(300)
                .setLogBtnBackgroundPath(context.resources.getResourceName(com.obrodex.tuzhuanzhuan.R.drawable.shape_rect_blue3))
                .setSwitchAccText("其他账号登录 >")
                .setSwitchOffsetY(320)
                .setSwitchAccTextColor(Color.parseColor("#FF8B99B3"))
                .setSwitchAccTextSize(13)
                .setPrivacyOffsetY_B(0)
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                .setNumberSize(17)
                .setNumFieldOffsetY(155)
                .setNumberColor(Color.parseColor("#FF34373B"))
                .setScreenOrientation(screenOrientation)
                .create()
        )
        // Taps on the SDK's own page controls and its activity results go to these listeners, and
        // the click listener receives this presenter.
        phoneAuthHelper.setUIClickListener(LoginPopupClickListener(this))
        phoneAuthHelper.setActivityResultListener(OneKeyLoginResultListener.INSTANCE)
    }

    /** registers this device's virtual account unless someone is logged in, or checks the stored login */
    fun initLogin() = launch { preInitCoroutine() }

    /** (re)attaches the token listener, which every failed request clears */
    fun setup() {
        // A new listener is made on each call, so calling setup after release restores token
        // delivery.
        phoneAuthHelper.setAuthListener(OneKeyLoginListener(this))
    }

    /** detaches the token listener, so the app-wide helper no longer holds this screen */
    fun release() {
        // After this, tokens from the helper no longer reach this presenter until setup is called
        // again.
        phoneAuthHelper.setAuthListener(null)
    }

    // 关闭授权页
    fun quitLoginPage() {
        phoneAuthHelper.quitLoginPage()
    }

    /**
     * Sets state 2 before closing, so observers see the finish even though the page goes away.
     */
    override fun finishActivity() {
        loginState.value = 2
        quitLoginPage()
    }

    /**
     * Closes the SDK page so the WeChat flow can take over, with state 1 as the signal.
     */
    override fun onWeChatLoginStarted() {
        loginState.value = 1
        quitLoginPage()
    }

    /**
     * Only reports state 2 and leaves the SDK page open.
     */
    override fun onRequestError() {
        loginState.value = 2
    }

    fun oneKeyLogin(token: String) {
        viewModelScope.launch {
            // A user needing no virtual binding binds the token to the current account with mode
            // 1. Otherwise the token looks up a user, whose username and usertoken are then used
            // for a password login. A failed lookup is returned unchanged for call to handle.
            call {
                if (!user.value!!.needBindVirtual()) {
                    userRepository.bindPhone(token, 1)
                } else {
                    val mineData = userRepository.getUserById(token)
                    if (mineData.isSuccess()) {
                        userRepository.loginWithPassword(mineData.userinfo.username, mineData.userinfo.usertoken)
                    } else {
                        mineData
                    }
                }
            }.onSuccess {
                // The order matters: the login type is saved, then the user is updated and passed
                // to onLoginSuccess, and only then is the page closed.
                AppPreferences.lastLoginType = RCLoginType.ONEKEY
                user.value = it.userinfo
                onLoginSuccess(user.value!!)
                quitLoginPage()
            }.onFailure {
                // On failure the page is not closed here; only the SDK's loading indicator is
                // hidden before the failure is reported.
                phoneAuthHelper.hideLoginLoading()
                it.printStackTrace()
                reportLoginFailure()
            }
        }
    }

    companion object {
        /**
         * Opens the phone-login route with the dialog flag true, using the presenter's context. It
         * is used as the fallback when the extra layout cannot be wired.
         */
        fun navigateToPhoneLogin(presenter: RCLoginPresenter) {
            Router.build("/app/LoginPhone").withBoolean("dialog", true)
                .navigation(presenter.context)
        }
    }

    data class JObj(val isChecked: Boolean)

}
