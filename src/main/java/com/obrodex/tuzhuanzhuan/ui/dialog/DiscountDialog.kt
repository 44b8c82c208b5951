/*
 * Shows a non-cancelable offer dialog with a three-minute countdown and a pulsing claim button. A
 * CountDownTimer, started in onViewCreated, writes hours, minutes and seconds into three views and
 * dismisses the dialog when time runs out. onDestroy cancels both the timer and the animator, so
 * neither outlives the fragment. The claim button records a click, stores the entrance path in
 * StringConstants, records a cashier event and navigates to the VIP route before dismissing.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.hd.trans.R
import com.obrodex.tuzhuanzhuan.BaseBindingDialogFragment
import com.obrodex.tuzhuanzhuan.DiscountBinding
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.utils.DateUtils

class DiscountDialog : BaseBindingDialogFragment<DiscountBinding>(
    R.layout.dialog_discount
) {
    private val totalMillis = 3 * 60 * 1000L
    private val tickMillis = 100L
    private var buttonScaleAnimator: ObjectAnimator? = null
    /**
     * Ticks every 100 ms across 3 × 60 × 1000 = 180,000 ms.
     */
    private var countDownTimer = object :
        CountDownTimer(totalMillis, tickMillis) {
        override fun onFinish() {
            dismiss()
        }

        override fun onTick(millisUntilFinished: Long) {
            val second =
                DateUtils.formatDuration(
                    millisUntilFinished
                )
            if (second.isEmpty()) {
                return
            }
            val pair =
                second.split(":")
            // Only a formatted string with exactly three colon-separated parts is shown; any other
            // shape leaves the previous values on screen.
            if (pair.size != 3) {
                return
            }
            binding.hourView.text = pair[0]
            binding.minuteView.text = pair[1]
            binding.secondView.text = pair[2]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        buttonScaleAnimator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsHelper.trackView(title = "新人专享100元弹窗")
        countDownTimer.start()
        binding.btnGet.onSafeClick {
            SensorsHelper.trackClick("新人专享100元弹窗",
                name = "立即领取"
            )
            activity?.let {
                //以"-"拼接入口路径
                val paths = listOf("新人优惠banner")
                val args = paths.toTypedArray()
                val sb = StringBuilder()
                for (arg in args) {
                    sb.append(arg).append("-")
                }
                // Drops the trailing dash, so the single path yields the path itself.
                val entrance = sb.toString().substring(0, sb.length - 1)
                StringConstants.first = entrance
                // Sets the shared entrance (first) and clears the sub-entrance (second) before tracking and navigating.
                StringConstants.second = ""
                if (!TextUtils.isEmpty(StringConstants.first)) {
                    SensorsHelper.trackCashier("页面收银台", StringConstants.first, StringConstants.third)
                }
                Router.build("/app/vip")
                    .navigation(it)
            }
            // Dismisses even with no attached activity, in which case nothing is tracked or
            // opened.
            dismiss()
        }
        binding.btnClose.onSafeClick {
            dismiss()
        }


        //缩放动画
        buttonScaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.btnGet,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f)
        ).apply {
            // Each one-second cycle shrinks the button to 80% and back, repeating after a 100 ms
            // delay until onDestroy cancels it.
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            startDelay = 100
        }
        buttonScaleAnimator?.start()

    }

    /**
     * Width comes from a shared default dialog dimension, in pixels.
     */
    override fun getWidthParam(): Int {
        return resources.getDimensionPixelSize(
            R.dimen.g_dialog_default_width
        )
    }

    override fun isDialogCancelable(): Boolean {
        return false
    }
}
