/*
 * Shows a non-cancelable payment dialog with a three-minute countdown and a discounted package
 * price, and hands the actual payment to a PayCallback. The package is chosen once from
 * AppPreferences.abTest: "A" gives PackageRetainForever and any other value gives
 * PackageRetainYearB. The same test decides how the price labels read. The pay way lives in the
 * activity-scoped PayWayViewModel: it is seeded from the constructor's payWay in onViewCreated,
 * changed by payWechat/payAli and read back by confirmPay. The countdown starts in onViewCreated,
 * dismisses the dialog when it finishes and is cancelled in onDestroy.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingDialogFragment
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.PayCallback
import com.obrodex.tuzhuanzhuan.PayObserver
import com.obrodex.tuzhuanzhuan.PayWayViewModel
import com.obrodex.tuzhuanzhuan.PaymentActions
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RetainDialogBinding
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.global.PackageRetainForever
import com.obrodex.tuzhuanzhuan.global.PackageRetainYearB
import com.obrodex.tuzhuanzhuan.global.VipPackage
import com.obrodex.tuzhuanzhuan.model.bean.RCPayWay
import com.obrodex.tuzhuanzhuan.utils.DateUtils

/**
 * payWay is only the initial selection, written into the view model once the view exists; later
 * changes go through the view model.
 */
class RetainDialog(val payWay: RCPayWay) :
    BaseBindingDialogFragment<RetainDialogBinding>(R.layout.dialog_retain),
    PaymentActions {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** The system rebuilds a shown dialog this way, without the caller's pay way and callback. */
    constructor() : this(RCPayWay.WECHAT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt copy has no payCallback to pay through, so it closes again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    // three minutes
    val totalMillis = 180000L
    /**
     * CountDownTimer calls onTick about every 100 ms, so the 180000 ms total gives roughly 1800
     * label updates.
     */
    val tickMillis = 100L
    var payCallback: PayCallback? = null
    /**
     * The lazy delegate gives this property a JVM getter that would clash with the explicit
     * getVipPackage() below, so it is renamed.
     */
    @get:JvmName("retainPackage")
    private val vipPackage: VipPackage by lazy {
        // Evaluated once on first access, so changing abTest later does not switch the package
        // shown by this dialog.
        if (AppPreferences.abTest == "A") {
            PackageRetainForever
        } else {
            PackageRetainYearB
        }
    }

    /**
     * Scoped to the host activity, so the selected pay way is shared with the activity and other
     * fragments that use the same view model.
     */
    val mVm by activityViewModels<PayWayViewModel>()
    /**
     * Created with the dialog but only started in onViewCreated, because onTick writes into
     * dataBinding.
     */
    val countdown = object : CountDownTimer(totalMillis, tickMillis) {
        override fun onFinish() {
            dismiss()
        }

        override fun onTick(millisUntilFinished: Long) {

            val time = DateUtils.formatDuration(millisUntilFinished)
            if (!TextUtils.isEmpty(time)) {
                // Only a three-part value fills the labels, for example "02:59:90" sets tvM "02",
                // tvS "59" and tvMs "90". An empty or differently shaped value leaves the previous
                // digits showing.
                val split = time.split(":")
                if (split.size == 3) {
                    val m = split[0]
                    val s = split[1]
                    val ms = split[2]
                    dataBinding.tvM.text = m
                    dataBinding.tvS.text = s
                    dataBinding.tvMs.text = ms
                }
            }
        }
    }

    override fun getWidthParam(): Int {
        return resources.getDimensionPixelSize(R.dimen.d_270)
    }

    /**
     * Back press and outside taps don't close the dialog, so it ends only through close(),
     * confirmPay() or the countdown finishing.
     */
    override fun isDialogCancelable(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further onTick/onFinish calls after the dialog is gone.
        countdown.cancel()
    }

    override fun confirmPay() {
        // The pay way is set in onViewCreated, so it is non-null by the time the pay button can be
        // tapped. With no payCallback the dialog just closes.
        payCallback?.pay(mVm.payWay.value!!, vipPackage)
        dismiss()
    }

    override fun close() {
        // The dialog closes before the callback is told, so the callback runs with this dialog
        // already dismissed.
        dismiss()
        payCallback?.close()
    }

    override fun payWechat() {
        mVm.setPayWay(RCPayWay.WECHAT)
    }

    override fun payAli() {
        mVm.setPayWay(RCPayWay.ALI)
    }

    override fun contactService() {
        AppUtils.openUserAgreement(mActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cashier tracking is sent only when StringConstants.first is non-empty.
        if (!TextUtils.isEmpty(StringConstants.first)) {
            SensorsHelper.instance.trackCashier(
                "弹窗收银台",
                StringConstants.first,
                StringConstants.third
            )
        }
        countdown.start()
        val binding = dataBinding
        binding.handler = this
        // The observer is attached before setPayWay so the initial pay way already reaches
        // PayObserver and renders into the binding.
        mVm.payWay.observe(viewLifecycleOwner, PayObserver(binding))
        mVm.setPayWay(payWay)
        // The pay button pulses from 1.0 down to 0.8 and back once per second, forever, after a
        // 100 ms delay.
        val scaleHolderX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f)
        val scaleHolderY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f)
        val animator =
            ObjectAnimator.ofPropertyValuesHolder(binding.btnPay, scaleHolderX, scaleHolderY)
                .apply {
                    duration = 1000L
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = DecelerateInterpolator()
                    startDelay = 100L
                }
        animator.start()
        binding.tvTitle.apply {
            // Gradient width is estimated as text size times character count, for example 18 px
            // text with 6 characters gives 108 px. CLAMP keeps the end colour past that width.
            val width = paint.textSize * text.length
            val shader = LinearGradient(
                0f, 0f, width, 0f, Color.parseColor("#FFF55B5B"),
                Color.parseColor("#FFEB3939"),
                Shader.TileMode.CLAMP
            )
            paint.setShader(shader)
            invalidate()
        }
        binding.tvM.setDinFont("DIN-Medium")
        binding.tvS.setDinFont("DIN-Medium")
        binding.tvMs.setDinFont("DIN-Medium")
        binding.tvPriceSpike.setDinFont("DIN-Bold")
        if (AppPreferences.foreverPkg.id != 0) {
            binding.tvPriceSpike.text = getVipPackage().amount.toInt().toString()
        } else {
            binding.tvPriceSpike.text = getVipPackage().amount.toInt().toString()
        }
        // The "original" price is amount plus 10, truncated, for example 39.9 becomes 49.9 and
        // then shows "49元".
        binding.tvOriginalPrice.text = (getVipPackage().amount + 10).toInt().toString() + "元"
        // Variant A shows bare prices with the unit "元". Other variants prefix "原价"/"恢复原价" and use
        // the unit "元/2年".
        if (AppPreferences.abTest == "A") {
            binding.tvStrikePrice.text = getVipPackage().originAmount.toInt().toString() + "元"
            binding.tvRestorePrice.text = getVipPackage().originAmount.toInt().toString() + "元"
            binding.tvUnit.text = "元"
        } else {
            binding.tvStrikePrice.text =
                ConcatUtils.newBuilderWith("原价").append(getVipPackage().originAmount.toInt())
                    .append('元').toString()
            binding.tvRestorePrice.text =
                ConcatUtils.newBuilderWith("恢复原价")
                    .append(getVipPackage().originAmount.toInt())
                    .append('元')
                    .toString()
            binding.tvUnit.text = "元/2年"
        }
    }

    /**
     * Public access to the lazily chosen package; the first call fixes which package it is.
     */
    fun getVipPackage(): VipPackage = vipPackage

    fun TextView.setDinFont(font: String) {
        // Loads the asset on every call, for example "DIN-Bold" reads "DIN/DIN-Bold.otf".
        this.typeface = Typeface.createFromAsset(this@RetainDialog.context?.assets, "DIN/$font.otf")
    }
}
