package com.obrodex.tuzhuanzhuan

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.ui.fragment.OpenUserAgreementAction
import com.obrodex.tuzhuanzhuan.ui.fragment.OpenPrivacyPolicyAction
import com.obrodex.tuzhuanzhuan.ui.fragment.OpenPersonalInformationAction
import com.obrodex.tuzhuanzhuan.ui.fragment.OpenSdkInfoAction
import com.obrodex.tuzhuanzhuan.ui.fragment.OpenBeianAction

/**
 * Registered under this ARouter path so it can be opened by route rather than by class reference.
 */
@Route(path = "/app/AboutUs")
class AboutUsFragment : BaseBindingFragment<ViewDataBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_about_us
    }

    override fun getTitleBar(): ChainedCallback? {
        return TitleBarBuilder2(R.mipmap.black_back, null)
            .setTitle(resources.getString(R.string.mine_about_us))
            .build()
    }

    /**
     * Every entry opens the web page route /app/Suggestion with its url and title (the
     * RCAboutUsFragmentInitView click handlers).
     */
    override fun initView(binding: ViewDataBinding) {
        // fragment_about_us binds to ActivityImageBinding; its text views, in the binding's field order, are
        // the version line and the five entries.
        binding as ActivityImageBinding
        // The version is a literal, not read from the package, so it changes only when this line
        // is edited.
        binding.tvTopbarTitle.text = resources.getString(R.string.about_us_version) + "1.6.8.0"
        binding.cardView.onSafeClick(OpenUserAgreementAction(this))//用户使用协议
        binding.imageView.onSafeClick(OpenPrivacyPolicyAction(this))//隐私政策
        binding.descriptionOriginalTotal.onSafeClick(OpenPersonalInformationAction(this))//个人信息
        binding.descriptionOriginalContent.onSafeClick(OpenSdkInfoAction(this))//第三方SDK信息
        //备案信息
        binding.originalLinkView.onSafeClick(OpenBeianAction(this))
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * The white comes from the com.hd.trans resources, not from this module's R.
     */
    override fun getBackgroundColor(): Int {
        return getColorRes(com.hd.trans.R.color.white)
    }
}
