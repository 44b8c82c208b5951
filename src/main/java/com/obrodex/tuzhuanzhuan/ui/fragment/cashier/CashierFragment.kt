/*
 * Runs the VIP cashier page. It picks a default package by A/B group and lists the packages in a
 * grid, where a click changes the selection and the discount labels. Payment is handed to
 * CashierViewModel from one of three places: the confirm button, a login-success event, or the
 * retain dialog shown on back press. The selectedRetainPackage flag and the retainPackage field
 * carry a retain-dialog choice across a login, so the event handler resumes the same purchase. A
 * pulsing pay-button animator lives from initView to onDestroyView, and DiscountTimer runs only
 * between onResume and onPause.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.cashier

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingAdapter
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.DiscountTimer
import com.obrodex.tuzhuanzhuan.ItemPackageBinding
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.PageSettingBinding
import com.obrodex.tuzhuanzhuan.PayCallback
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.ScrollBackgroundListener
import com.obrodex.tuzhuanzhuan.SettingHandler
import com.obrodex.tuzhuanzhuan.global.PackageForever
import com.obrodex.tuzhuanzhuan.global.PackageMonth
import com.obrodex.tuzhuanzhuan.global.PackageMonthB
import com.obrodex.tuzhuanzhuan.global.PackageRetainForever
import com.obrodex.tuzhuanzhuan.global.PackageRetainYearB
import com.obrodex.tuzhuanzhuan.global.PackageYear
import com.obrodex.tuzhuanzhuan.global.PackageYearB
import com.obrodex.tuzhuanzhuan.global.VipPackage
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCPayWay
import com.obrodex.tuzhuanzhuan.observeEvent
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.showToastMessage
import com.obrodex.tuzhuanzhuan.ui.dialog.RetainDialog
import com.wenld.wenldbanner.DefaultPageIndicator

@SuppressLint("SetTextI18n")
@Route(path = "/app/vip")
class CashierFragment : BaseBindingFragment<PageSettingBinding>(), SettingHandler {

    /**
     * True only after the retain dialog starts a payment. The login-success handler reads it to
     * choose between retainPackage and the grid selection, then clears it.
     */
    private var selectedRetainPackage = false
    private var payAnimator: ObjectAnimator? = null
    /**
     * Placeholder defaults that initView overwrites according to the A/B group.
     */
    private var selectedPackage: VipPackage = PackageForever
    private var retainPackage: VipPackage = PackageRetainForever
    private val cashierVm by activityViewModels<CashierViewModel>()
    /**
     * The click handler writes to binding, so it only works once the view exists, which the lazy
     * init and later clicks ensure.
     */
    private val packageVm by lazy {
        PackageAdapter().apply {
            setOnItemClick { vpg, position, _ ->
                val i = selectedIndex
                selectedIndex = position
                selectedPackage = vpg
                notifyItemChanged(i, null)
                notifyItemChanged(selectedIndex, null)
                // For non-VIP users, position 0 gets its own confirm label and shows tvPay; any
                // other position hides tvPay.
                if (!AppPreferences.userInfo.isVip()) {
                    binding.tvConfirm.text = if (position == 0) "永久使用" else "立即开通"
                    binding.tvPay.setVisibleOrGone(position == 0)
                }
                binding.tvDiscount.text = vpg.discountInfo
                // The difference is truncated, not rounded. For example, 99.9 - 50.0 gives 49.9,
                // which shows as "-49元".
                binding.tvDiscountAmount.text = "-${(vpg.originAmount - vpg.amount).toInt()}元"
            }
        }
    }

    override fun shouldShowTitleBar(): Boolean = false

    override fun exit() {
        betterActivity.onBackPressed()
    }

    /**
     * The discount countdown ticks only while the page is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        DiscountTimer.pause()
    }

    override fun onResume() {
        super.onResume()
        DiscountTimer.start()
    }

    override fun onDestroyView() {
        // The animator repeats forever, so it must be cancelled here or it keeps driving a view
        // that no longer exists.
        payAnimator?.cancel()
        payAnimator = null
        super.onDestroyView()
    }

    override fun initView(dataBinding: PageSettingBinding) {
        // Group "A" defaults to the forever packages. Any other abTest value falls back to the
        // year B packages.
        selectedPackage = if (AppPreferences.abTest == "A") PackageForever else PackageYearB
        retainPackage = if (AppPreferences.abTest == "A") PackageRetainForever else PackageRetainYearB
        dataBinding.handler = this
        dataBinding.tvConfirm.text = getString(if (AppPreferences.userInfo.isVip()) R.string.cashier_renew else R.string.cashier_open_now)
        binding.tvDiscount.text = selectedPackage.discountInfo
        val vpg = selectedPackage
        binding.tvDiscountAmount.text = "-${(vpg.originAmount - vpg.amount).toInt()}元"
        // The countdown block appears only when the default is PackageForever, which means group
        // A.
        binding.llCountDown.setVisibleOrGone(selectedPackage == PackageForever)
        val indicator = DefaultPageIndicator<Any>(betterActivity, null)
        indicator.pageIndicatorIds = intArrayOf(R.drawable.banner_page_default, R.drawable.banner_page_selected)
        indicator.notifyDataChanged()
        // The column count matches the number of items the adapter loads for each group: 3 or 2.
        binding.recyclerView.layoutManager = GridLayoutManager(betterActivity, if (AppPreferences.abTest == "A") 3 else 2)
        binding.recyclerView.adapter = MultiTypeAdapter(packageVm)
        // With no item animator, notifyItemChanged swaps the highlight at once instead of
        // cross-fading.
        binding.recyclerView.itemAnimator = null
        // Scales the pay area 1.0 to 0.8 to 1.0 over 1000 ms, repeating with no end after a 100 ms
        // start delay.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            dataBinding.rlPay,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f)).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            startDelay = 100
        }
        animator.start()
        payAnimator = animator
        // The selected state of the WeChat and Alipay buttons follows the view model's current pay
        // way.
        observeLiveData(cashierVm.payWayLive) { dataBinding.tvWechat.isSelected = it == RCPayWay.WECHAT; dataBinding.tvAli.isSelected = it == RCPayWay.ALI }
        observeViewModel(cashierVm)
        observeLiveData(cashierVm.paySuccessLive) {
            if (it) {
                // Users who still need binding are routed to the login page before this activity
                // finishes.
                if (AppPreferences.userInfo.needBindVirtual()) Router.build("/app/login").navigation(betterActivity)
                betterActivity.finish()
            }
        }
        // When a login succeeds, the purchase the user was attempting is retried. A pending retain
        // choice is paid with a second argument of false for the two retain packages and true
        // otherwise. Without a pending retain choice, the grid selection is paid.
        LiveEventBus.get("KEY_LOGIN_SUCCESS", RCEvent.LoginSuccess::class.java).observeEvent(this) {
            if (selectedRetainPackage) {
                selectedRetainPackage = false
                cashierVm.startPay(retainPackage, !(retainPackage == PackageRetainForever || retainPackage == PackageRetainYearB))
            } else {
                purchaseSelected()
            }
        }
        LiveEventBus.get("KEY_DISCOUNT_COUNT_DOWN", RCEvent.DiscountCountDown::class.java).observeEvent(this) {
            // Expects exactly four colon-separated parts and shows the first three. For example,
            // "01:02:03:45" becomes 01, 02 and 03. Empty strings and any other shape leave the
            // labels unchanged.
            if (!TextUtils.isEmpty(it.date)) {
                val split = it.date.split(":")
                if (split.size == 4) {
                    dataBinding.tvHour.text = split[0]
                    dataBinding.tvMinute.text = split[1]
                    dataBinding.tvSecond.text = split[2]
                }
            }
        }
        dataBinding.scrollView.setOnScrollChangeListener(ScrollBackgroundListener(dataBinding))
    }

    override fun getLayoutId(): Int = R.layout.fragment_cashier

    override fun payAli() {
        cashierVm.setPayWay(RCPayWay.ALI)
    }

    override fun payWechat() {
        cashierVm.setPayWay(RCPayWay.WECHAT)
    }

    override fun purchaseSelected() {
        // Lifetime members are stopped with a toast before any payment starts.
        if (AppPreferences.userInfo.isForEver()) {
            showToastMessage("您已经是永久会员")
            return
        }
        // The retain flag is cleared so that a later login event pays for this selection, not a
        // stale retain package.
        selectedRetainPackage = false
        cashierVm.startPay(selectedPackage, true)
    }

    // Offers a retention package instead of leaving the cashier right away
    override fun handleBackPressed(): Boolean {
        // Requires payWayLive to already hold a value.
        val dialog = RetainDialog(cashierVm.payWayLive.value!!)
        dialog.payCallback = object : PayCallback {
            override fun close() {
                betterActivity.finish()
            }

            override fun pay(payWay: RCPayWay, vipPackage: VipPackage) {
                // These are stored before startPay so that, if the payment leads to a login, the
                // login-success handler retries this same retain package.
                selectedRetainPackage = true
                retainPackage = vipPackage
                cashierVm.setPayWay(payWay)
                cashierVm.startPay(vipPackage, false)
            }
        }
        dialog.show(childFragmentManager, "retain")
        // Returning true consumes the back press. The activity finishes only through the dialog's
        // close or a successful payment.
        return true
    }

    override fun openService() {
        AppUtils.openUserAgreement(betterActivity)
    }

    class PackageAdapter : BaseBindingAdapter<VipPackage, ItemPackageBinding>(R.layout.item_package) {

        /**
         * Starts at 0, the first item in each group's list, which matches the default
         * selectedPackage set in initView.
         */
        var selectedIndex = 0

        init {
            if (AppPreferences.abTest == "A")
                setItems(listOf<VipPackage>(PackageForever, PackageYear, PackageMonth))
            else
                setItems(listOf<VipPackage>(PackageYearB, PackageMonthB))
        }

        /**
         * Matches the column count of the GridLayoutManager: 3 for group A, 2 otherwise.
         */
        override fun getSpanCount(): Int = if (AppPreferences.abTest == "A") 3 else 2

        override fun onBind(binding: ItemPackageBinding, model: VipPackage, position: Int, type: Int) {
            with(binding) {
                itemRoot.isSelected = position == selectedIndex
                val vpg = model
                tvTitle.text = vpg.title
                tvDesc.text = vpg.desc
                tvDeprecated.text = vpg.deprecatedDesc
                tvDeprecated.paint.isAntiAlias = true
                // Assigning the flags replaces all existing paint flags, leaving only
                // strike-through and anti-alias.
                tvDeprecated.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tvPrice.text = vpg.amount.toString()
                // The mark is hidden only for PackageMonth. In group B, PackageMonthB also hides
                // it below.
                tvMark.setVisibleOrGone(vpg != PackageMonth)

                if (AppPreferences.abTest == "A") {
                    tagLayout.visibility = View.VISIBLE
                    tagIcon.visibility = View.VISIBLE
                } else {
                    // In group B, only PackageMonthB changes the tag views. For other packages
                    // they keep whatever visibility the layout gave them.
                    if (vpg == PackageMonthB) {
                        tagLayout.visibility = View.INVISIBLE
                        tagIcon.visibility = View.INVISIBLE
                        tvMark.setVisibleOrGone(false)
                    }
                }

                // In group A, PackageForever gets the forever mark and the other packages get the
                // anniversary mark. Every package in group B uses the forever mark.
                if (AppPreferences.abTest == "A") {
                    if (vpg == PackageForever) {
                        tvMark.text = "新人专享"
                        tvMark.setBackgroundResource(R.drawable.mark_forever)
                    } else {
                        tvMark.text = "周年特惠"
                        tvMark.setBackgroundResource(R.drawable.nian_mark)
                    }
                } else {
                    tvMark.text = "新人专享"
                    tvMark.setBackgroundResource(R.drawable.mark_forever)
                }
            }
        }
    }
}
