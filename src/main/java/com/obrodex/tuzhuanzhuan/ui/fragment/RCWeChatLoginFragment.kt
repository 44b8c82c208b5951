/*
 * Login screen, reachable by route, that starts WeChat login through a LoginViewModel shared with
 * the host activity. The view model's WeChat receiver is registered in onCreate and unregistered
 * in onDestroy, so it is active for the fragment's whole lifetime. Each tap is handled in
 * onViewClick by comparing the clicked view with the binding's views. Login starts only once the
 * privacy checkbox is checked.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ListItemBinding2
import com.obrodex.tuzhuanzhuan.PrivacyPopupWindow
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.ViewAnimator
import com.obrodex.tuzhuanzhuan.WeChatLoginCheckListener
import com.obrodex.tuzhuanzhuan.model.bean.RCLoginType
import com.obrodex.tuzhuanzhuan.ui.viewmodel.LoginViewModel

/**
 * 微信登录页面
 */
@Route(path = "/app/LoginWechat")
class RCWeChatLoginFragment : BaseBindingFragment<ListItemBinding2>() {

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * Built lazily on the first tap made while the checkbox is unchecked.
     */
    val privacyPopup: PrivacyPopupWindow by lazy {
        PrivacyPopupWindow(betterActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.registerWeChatReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unregisterWeChatReceiver()
    }

    @SuppressLint("RtlHardcoded")
    override fun onViewClick(view: View) {
        val binding = this.binding
        // Tapping the agreement row toggles the checkbox, so the whole row acts as the checkbox.
        if (view == binding.infoLayout) {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        } else if (view == binding.backButton) {
            betterActivity.onBackPressed()
        } else if (view == binding.container) {
            // When unchecked, login is blocked: the popup is anchored to the agreement row,
            // shifted left and up by the dimension offsets, and the row shakes.
            if (!binding.checkBox.isChecked) {
                // 提示弹窗
                privacyPopup.showAsDropDown(
                    binding.infoLayout,
                    -resources.getDimensionPixelOffset(R.dimen.x10),
                    -resources.getDimensionPixelOffset(R.dimen.x22),
                    Gravity.START)
                ViewAnimator.shake(binding.infoLayout, 1f, 1f, 2f, 800L)
            } else {
                viewModel.startWeChatLogin()
            }
        } else if (view == binding.icon) {
            // Opens phone login with the "dialog" flag set, then leaves this screen.
            Router.build("/app/LoginPhone").withBoolean("dialog", true).navigation(betterActivity)
            betterActivity.onBackPressed()
        } else if (view == binding.subtitle) {
            AppUtils.openUserAgreement(betterActivity)
        } else if (view == binding.title) {
            AppUtils.openPrivacyPolicy(betterActivity)
        }
    }

    override fun initView(binding: ListItemBinding2) {
        observeViewModel(viewModel)

        binding.clickListener = this

        // 按照上次登录方式显示
        val lastLoginType = AppPreferences.lastLoginType
        // Each marker shows only when the stored last login type matches it; any other value hides
        // both.
        AppUtils.setVisible(binding.oldLoginPhone, lastLoginType == RCLoginType.PHONE)
        AppUtils.setVisible(binding.oldLoginWechat, lastLoginType == RCLoginType.WECHAT)

        // 隐私政策复选框
        binding.checkBox.setOnCheckedChangeListener(WeChatLoginCheckListener(this))
    }

    override fun getLayoutId() = R.layout.fragment_wechat_login

}
