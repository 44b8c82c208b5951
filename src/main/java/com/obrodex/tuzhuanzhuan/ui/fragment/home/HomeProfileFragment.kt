package com.obrodex.tuzhuanzhuan.ui.fragment.home

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.FragmentProfileBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.RCHomeFuncBean
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.ui.activity.RectificationEditDataActivity

/**
 * The profile tab of MainFragment (page 3): the user's name (opens the profile editor; signed out, a sign-in prompt)
 * and VIP state, then the UIDataProvider.getMineOther rows, each opening its page.
 */
class HomeProfileFragment : BaseBindingFragment<FragmentProfileBinding>() {
    private val viewModel: MineViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun isStatusBarEnabled(): Boolean = false

    override fun initView(dataBinding: FragmentProfileBinding) {
        observeUser(viewModel.liveUser) {
            dataBinding.tvNickname.text = if (it.isRealLogin()) it.getNickName() else getString(R.string.mine_login)
            dataBinding.tvVip.text = it.getVipDate()
        }
        dataBinding.tvNickname.onSafeClick {
            if (!viewModel.liveUser.value.isRealLogin()) Router.build("/app/login").navigation(betterActivity)
            else startActivity(Intent(betterActivity, RectificationEditDataActivity::class.java))
        }
        dataBinding.tvVip.onSafeClick { Router.build("/app/vip").navigation(betterActivity) }
        UIDataProvider.getMineOther().forEach { bean ->
            val row = TextView(requireContext()).apply {
                setText(bean.text)
                textSize = 16f
                gravity = Gravity.CENTER_VERTICAL
                compoundDrawablePadding = 24
                setPadding(32, 32, 32, 32)
                setCompoundDrawablesRelativeWithIntrinsicBounds(bean.icon, 0, R.mipmap.ic_profile_arrow, 0)
                onSafeClick { Router.build(routeOf(bean)).navigation(betterActivity) }
            }
            dataBinding.llMine.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** the page each row opens: the help page carries the feedback page (its title bar's right button) */
    private fun routeOf(bean: RCHomeFuncBean): String = when (bean.text) {
        R.string.mine_settings -> "/app/Setting"
        R.string.mine_service -> "/app/qiyu"
        R.string.mine_feedback -> "/app/CommonProblems"
        else -> "/app/AboutUs"
    }

    /** the user may have signed in or out on another screen: show the stored one, then refresh it from the server */
    override fun onResume() {
        super.onResume()
        viewModel.liveUser.value = AppPreferences.userInfo
        viewModel.updateUserInfo()
    }
}
