/*
 * Shows a new-user cashier page that sells the PackageForever package, with a three-minute
 * countdown and a pulsing pay button. initView wires the back, bottom pay and top pay buttons to
 * their action objects, starts an endless scale animation on btnPay and then starts the timer.
 * Each tick writes hours, minutes and seconds into three text views, and onFinish sets them to
 * zeros. onDestroy cancels the timer so no further callbacks reach the binding.
 */
package com.obrodex.tuzhuanzhuan

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.animation.DecelerateInterpolator
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.global.PackageForever
import com.obrodex.tuzhuanzhuan.global.VipPackage
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.BaseCashierFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.CashierNewUserBottomButtonAction
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.CashierNewUserPageButtonAction
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.CashierNewUserSwipeAction
import com.obrodex.tuzhuanzhuan.utils.DateUtils

@Route(path = "/app/vipNewUser")
class VipNewUserFragment : BaseCashierFragment<CashierNewUserBinding>() {
    // 三分钟倒计时，每 100 毫秒刷新一次时、分、秒
    private val countDownTimer: CountDownTimer = object : CountDownTimer(3 * 60 * 1000L, 100) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            val time = DateUtils.formatDuration(millisUntilFinished)
            if (!TextUtils.isEmpty(time)) {
                // The tick only updates the views when the formatted text is non-empty and splits
                // into exactly three colon-separated parts; otherwise the previous values stay on
                // screen.
                val times = time.split(":")
                if (times.size == 3) {
                    with(binding) {
                        hourText.text = times[0]
                        minuteText.text = times[1]
                        secondText.text = times[2]
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onFinish() {
            // The display ends at all zeros once the three minutes run out, whatever value the
            // last tick showed.
            with(binding) {
                hourText.text = "00"
                minuteText.text = "00"
                secondText.text = "00"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    override fun getVipPackage(): VipPackage {
        return PackageForever
    }

    override fun initView(binding: CashierNewUserBinding) {
        super.initView(binding)
        binding.btnBack.onSafeClick(CashierNewUserSwipeAction(this))
        binding.btnPay.onSafeClick(CashierNewUserBottomButtonAction(this))
        binding.btnTopPay.onSafeClick(CashierNewUserPageButtonAction(this))
        // Each axis goes from 1.0 to 0.8 and back within a one-second cycle, so the button shrinks
        // to 80% and returns, repeating endlessly after a 100 ms delay.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding.btnPay, scaleX, scaleY)
        animator.duration = 1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = DecelerateInterpolator()
        animator.startDelay = 100
        animator.start()
        countDownTimer.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cashier_new_user
    }

    // immersive: the page draws under the status bar
    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    companion object {
        const val CODE_ZERO = 0
    }
}
