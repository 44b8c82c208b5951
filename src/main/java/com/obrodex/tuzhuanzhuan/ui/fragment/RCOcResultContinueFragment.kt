/*
 * Shows a prompt to continue recognising the remaining images, with a VIP badge only for users who
 * are not VIP. Tapping the prompt sends tracking events. It then either routes a non-VIP user to
 * the VIP page or calls vipCallback for a VIP user. The view is bound in initView and bound again
 * each time the observed mLiveUser emits, so the badge follows the stored user state.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.R
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.ContinueBinding
import com.obrodex.tuzhuanzhuan.Hilt_RCOcResultContinueFragment
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.TrackConstants
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.setVisibleOrGone

class RCOcResultContinueFragment : Hilt_RCOcResultContinueFragment<ViewDataBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Must be assigned before onViewCreated runs, because it is observed there, and reading it
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var mLiveUser: RCLiveUser

    /**
     * Runs only when a VIP user taps continue, and when it is null that tap only records the
     * click.
     */
    var vipCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_ocr_continue
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //处理用户是否开通VIP会员
        observeLiveData(mLiveUser) {
            // Binding again re-reads AppPreferences.userInfo, so the badge reflects a VIP change
            // without recreating the view.
            bindView(binding as ContinueBinding)
        }
    }

    override fun initView(binding: ViewDataBinding) {
        bindView(binding as ContinueBinding)
    }

    fun bindView(dataBinding: ContinueBinding) {
        //显示或隐藏VIP图标 未开通就开启 开通就关闭
        dataBinding.imgVip.setVisibleOrGone(!AppPreferences.userInfo.isVip())
        //继续识别剩余图片点击事件
        dataBinding.llContinue.onSafeClick {
            SensorsHelper.trackClick(
                title = "识别结果",
                name = "识别剩余图片"
            )

            // VIP status is checked at tap time, so a change after binding still takes the right
            // branch.
            if (!AppPreferences.userInfo.isVip()) {
                TrackConstants.lastEntrance = "识别剩余图片"
                SensorsHelper.trackView(title = "识别剩余图片")
                SensorsHelper.trackClick(
                    title = "识别剩余图片", name = "开通VIP",
                )
                val activity = betterActivity
                StringConstants.first = ""
                StringConstants.second = ""

                if (!TextUtils.isEmpty(StringConstants.first)) {
                    SensorsHelper
                        .trackCashier(
                            "页面收银台",
                            StringConstants.first,
                            StringConstants.third
                        )
                }
                //点击继续识别跳转到vip
                Router.build("/app/vip").navigation(activity)
            } else {
                vipCallback?.invoke()
            }
        }
    }

}
