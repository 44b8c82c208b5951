package com.obrodex.tuzhuanzhuan

import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Registered under this ARouter path so it can be opened by route rather than by class reference.
 */
@Route(path = "/app/AboutUs")
class AboutUsFragment : BaseBindingFragment<ViewDataBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_about_us
    }

    override fun getTitleBar(): ChainedCallback? {
        return TitleBarBuilder2(2131623951, null)
            .setTitle(resources.getString(R.string.mine_about_us))
            .build()
    }

    /**
     * Every entry opens the shared web-view route and passes its title and URL under the same two
     * keys.
     */
    override fun initView(binding: ViewDataBinding) {
        // The cast throws if getLayoutId() is changed to a layout that does not generate
        // FragmentAboutUsBinding.
        binding as FragmentAboutUsBinding
        binding.setFragment(this)
        // The version is a literal, not read from the package, so it changes only when this line
        // is edited.
        binding.tvVersion.text = resources.getString(R.string.about_us_version) + "1.6.8.0"
        binding.txtUsage.onSafeClick {//用户使用协议
            NavigationUtil.navigateWith(
                LaunchIntentProxy(
                    ARouterUrl.URL_WEB_VIEW, bundleOf(
                        Constant.KEY_TITLE to resources.getString(R.string.mine_service_agreement),
                        Constant.KEY_URL to Config.SERVICE_URL
                    )
                )
            )
        }
        binding.txtPolicy.onSafeClick {//隐私政策
            NavigationUtil.navigateWith(
                LaunchIntentProxy(
                    ARouterUrl.URL_WEB_VIEW, bundleOf(
                        Constant.KEY_TITLE to resources.getString(R.string.mine_privacy_policy),
                        Constant.KEY_URL to Config.PRIVACY_POLICY_URL
                    )
                )
            )
        }
        binding.tvPersonalInformation.onSafeClick {//个人信息
            NavigationUtil.navigateWith(
                LaunchIntentProxy(
                    ARouterUrl.URL_WEB_VIEW,
                    bundleOf(
                        Constant.KEY_TITLE to resources.getString(R.string.about_us_personal_information),
                        Constant.KEY_URL to Config.MANAGE_PERSONAL_INFORMATION_URL
                    )
                )
            )
        }
        binding.tvSdkInformation.onSafeClick {//第三方SDK信息
            NavigationUtil.navigateWith(
                LaunchIntentProxy(
                    ARouterUrl.URL_WEB_VIEW,
                    bundleOf(
                        Constant.KEY_TITLE to resources.getString(R.string.about_us_sdk_info),
                        Constant.KEY_URL to Config.SDK_URL
                    )
                )
            )
        }
        //备案信息
        binding.tvBeian.onSafeClick {
            NavigationUtil.navigateWith(
                LaunchIntentProxy(
                    ARouterUrl.URL_WEB_VIEW, bundleOf(
                        Constant.KEY_TITLE to resources.getString(R.string.about_us_beian),
                        Constant.KEY_URL to Config.BEIAN_URL
                    )
                )
            )
        }
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * The white comes from the com.hd.trans resources, not from this module's R.
     */
    override fun getBackgroundColor(): Int {
        return getResColor(com.hd.trans.R.color.white)
    }
}
