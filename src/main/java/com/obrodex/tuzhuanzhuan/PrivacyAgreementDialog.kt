/*
 * Shows a privacy agreement dialog whose text turns two bracketed titles into links to the user
 * agreement and the privacy policy. On view creation it binds itself as the view model, styles
 * both title ranges and wires the controls view to an ExitClickListener. Confirming calls
 * createGson and then onAgreed.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.obrodex.tuzhuanzhuan.di.NetworkModule.createGson
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PrivacyAgreementDialog : BaseBindingDialogFragment<ListItemBinding>(R.layout.dialog_privacy_agreement), AgreementViewModel {
    override fun isCancelable(): Boolean {
        return false
    }

    /**
     * If this is left null, onConfirm only calls createGson.
     */
    var onAgreed:(()-> UnitType)? = null

    companion object
    {
        const val SOURCE_TYPE = 0;
    }
    @JvmField
    var openedAt = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = this
        var span  =SpannableString("请您仔细阅读《用户协议》和《隐私政策》以便您了解我们的" +
           "服务以及您个人信息的处理规则。")
        // The ranges cover the bracketed titles. 请您仔细阅读 fills indices 0–5, 《用户协议》 fills 6–11 (end
        // 12, exclusive), 和 is at 12, and 《隐私政策》 fills 13–18 (end 19).
        span.setSpan(ForegroundColorSpan(Color.parseColor("#1496D9")), 6, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#1496D9")), 13, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                AppUtils.openUserAgreement(mActivity)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
        }, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                AppUtils.openPrivacyPolicy(mActivity)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
        }, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans.
        binding.titleView.setMovementMethod(LinkMovementMethod.getInstance())
        binding.titleView.setText(span)

        binding.controls.setOnClickListener(ExitClickListener(this))
    }
    override fun onConfirm() {
        createGson()
        onAgreed?.invoke()

    }
}
