/*
 * Runs the phone-number login screen and shares an activity-scoped LoginViewModel with its host
 * activity. Clicks go through onViewClick. It blocks phone and WeChat login until the agreement
 * box is checked, then passes the phone number and the SMS and image codes to the view model, and
 * goes back once the login callback runs. The view model's loginStatus LiveData controls which
 * inputs show and which one takes focus. updateLoginButton reads the inputs and that status to
 * enable the login button or grey it out. The WeChat receiver is registered in onCreate and
 * unregistered in onDestroy, which also cancels the SMS countdown.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.CodeTextWatcher
import com.obrodex.tuzhuanzhuan.PhoneTextWatcher
import com.obrodex.tuzhuanzhuan.PrivacyPopupWindow
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RcCheckChangeListener
import com.obrodex.tuzhuanzhuan.RcPhoneLoginBinding
import com.obrodex.tuzhuanzhuan.SmsCountDownTimer
import com.obrodex.tuzhuanzhuan.ViewAnimator
import com.obrodex.tuzhuanzhuan.model.bean.RCLoginType
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ui.viewmodel.LoginViewModel
import java.util.regex.Pattern

@Route(path = "/app/LoginPhone")
class RCPhoneLoginFragment : BaseBindingFragment<ViewDataBinding>() {

    companion object {
        /**
         * Login statuses are offsets from this value: 1 is the plain phone stage, 2 is the stage
         * that needs an image code, and 3 is set by updateLoginButton once a valid phone arrives
         * while the status is 1.
         */
        const val INITIAL_STATE = 0
    }

    val loginViewModel: LoginViewModel by activityViewModels()
    val privacyPopup by lazy { PrivacyPopupWindow(betterActivity) }
    /**
     * The duration is in milliseconds, so the SMS resend countdown lasts 60 seconds.
     */
    val countDownTimer by lazy { SmsCountDownTimer(this, 60000L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel.registerWeChatReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy property here creates the timer even if it was never started.
        countDownTimer.cancel()
        loginViewModel.unregisterWeChatReceiver()
    }

    @SuppressLint("RtlHardcoded")
    override fun onViewClick(view: View) {
        val binding = this.binding as RcPhoneLoginBinding
        when (view) {
            binding.rlAgreement -> {
                binding.cbAgree.isChecked = !binding.cbAgree.isChecked
            }
            binding.btnLogin -> {
                // The same agreement check guards WeChat login below: an anchored popup with
                // negative offsets appears by the agreement row and the row shakes, and the click
                // returns before any request is made.
                if (!binding.cbAgree.isChecked) {
                    privacyPopup.showAsDropDown(
                        binding.rlAgreement,
                        -resources.getDimensionPixelOffset(R.dimen.tp_500),
                        -resources.getDimensionPixelOffset(R.dimen.tp_200),
                        Gravity.START
                    ) //在特定视图下的特定位置展示PopupWindow：
                    ViewAnimator.shake(binding.rlAgreement, 1.0f, 1.0f, 2.0f, 800L)
                    return
                }
                // Spaces are removed, so formatted input such as "138 0013 8000" becomes the
                // 11-digit "13800138000".
                val phone = binding.etPhone.text.toString().replace(" ", "")
                val smsCode = binding.etSmsCode.text.toString()
                val imgCode = binding.etImageCode.text.toString()
                loginViewModel.phoneLogin(phone, smsCode, imgCode) {
                    betterActivity.onBackPressed()
                }
            }
            binding.tvSendSms -> {
                val phone = binding.etPhone.text.toString().replace(" ","")
                val imgCode = binding.etImageCode.text.toString()
                loginViewModel.sendSmsCode(phone, imgCode) {
                    // The countdown starts only when the view model runs this callback after the
                    // SMS request.
                    countDownTimer.start()
                }
            }
            binding.ivImageCode -> {
                loginViewModel.loadImageCode()
            }
            binding.ivBack -> betterActivity.onBackPressed()
            binding.llWechat -> {
                if (!binding.cbAgree.isChecked) {
                    privacyPopup.showAsDropDown(
                        binding.rlAgreement,
                        -resources.getDimensionPixelOffset(R.dimen.tp_500),
                        -resources.getDimensionPixelOffset(R.dimen.tp_200),
                        Gravity.START
                    ) //在特定视图下的特定位置展示PopupWindow：
                    ViewAnimator.shake(binding.rlAgreement, 1.0f, 1.0f, 2.0f, 800L)
                    return
                }
                loginViewModel.startWeChatLogin()
            }
            binding.tvUserAgreement -> AppUtils.openUserAgreement(betterActivity)
            binding.tvPrivacyPolicy -> AppUtils.openPrivacyPolicy(betterActivity)
        }
    }


    //禁用登录按钮
    fun disableLoginButton() {
        val binding = this.binding as RcPhoneLoginBinding
        binding.btnLogin.isEnabled = false
        binding.btnLogin.setBackgroundResource(R.drawable.bg_grey_login_shape)
        binding.btnLogin.setTextColor(resources.getColor(R.color.colorGrey_33))
    }

    override fun initView(binding: ViewDataBinding) {
        val dataBinding = binding as RcPhoneLoginBinding
        dataBinding.click = this
        // The WeChat hint shows only when the stored last login type is WECHAT.
        dataBinding.oldLoginWx.setVisibleOrGone(AppPreferences.lastLoginType == RCLoginType.WECHAT)
        observeViewModel(loginViewModel)
        observeLiveData(loginViewModel.loginStatus) { status ->
            dataBinding.tvShowImage.setVisibleOrGone(status == 2)
            dataBinding.rlImgCodeLogin.setVisibleOrGone(status == 2)
            when (status) {
                1 -> dataBinding.etPhone.requestFocus()
                2 -> dataBinding.etImageCode.requestFocus()
            }
        }
        observeLiveData(loginViewModel.avatarBitmap) { bitmap ->
            dataBinding.ivImageCode.setImageBitmap(bitmap)
        }
        with(dataBinding) {
            // These listeners receive this fragment, so edits and checkbox changes can reach its
            // methods.
            cbAgree.setOnCheckedChangeListener(RcCheckChangeListener(this@RCPhoneLoginFragment))
            etPhone.addTextChangedListener(PhoneTextWatcher(this@RCPhoneLoginFragment))
            etSmsCode.addTextChangedListener(CodeTextWatcher(this@RCPhoneLoginFragment))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_login
    }

    //根据账号/验证码输入框内容 更新登录按钮状态
    fun updateLoginButton(editType: String) {
        val binding = this.binding as RcPhoneLoginBinding
        var ready = false
        var phone = binding.etPhone.text.toString()
        phone = phone.replace(" ", "")
        val smsCode = binding.etSmsCode.text.toString()
        val imgCode = binding.etImageCode.text.toString()
        val loginViewModel = loginViewModel

        // The pattern needs 11 digits that start with 1 followed by 3–9. An invalid phone resets
        // the status to 1 and shows an error only when editType is "SJH" or "YZM".
        if (TextUtils.isEmpty(phone) || !Pattern.compile("^1[3-9]\\d{9}$").matcher(phone).matches()) {
            loginViewModel.mutableLoginStatus.value = INITIAL_STATE + 1
            if (editType == "SJH" || editType == "YZM") {
                loginViewModel.showError("请输入正确的手机号")
            }
        } else if (loginViewModel.loginStatus.value != null && loginViewModel.loginStatus.value == INITIAL_STATE + 2 && imgCode.length < 4) {
        } else if (loginViewModel.mutableLoginStatus.value == null || loginViewModel.mutableLoginStatus.value != INITIAL_STATE + 1) {
            if (smsCode.length < 4) {
                if (editType == "YZM")
                    loginViewModel.showError("请输入正确的验证码")
            } else {
                ready = true
            }
        } else {
            // In status 1, a valid phone moves the status to 3. The form is then ready only when
            // the SMS code is exactly 4 characters long, so "1234" passes and "12345" does not.
            loginViewModel.mutableLoginStatus.value = INITIAL_STATE + 3
            if (loginViewModel.mutableLoginStatus.value != null &&
                loginViewModel.mutableLoginStatus.value == INITIAL_STATE + 3 && smsCode.length == 4)
                ready = true
        }
        // The agreement box must also be checked: a ready form with it unchecked still gets the
        // disabled grey button.
        if (!ready || !binding.cbAgree.isChecked) {
            disableLoginButton()
        } else {
            binding.btnLogin.isEnabled = true
            binding.btnLogin.setBackgroundResource(R.drawable.bg_orange_login_shape)
            binding.btnLogin.setTextColor(resources.getColor(com.hd.trans.R.color.white))
        }
    }
}
