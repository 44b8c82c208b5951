/*
 * Cashier page for the forever package. It wires the back button, the two pay-way rows and the pay
 * button, renders the chosen pay way from the view model and shows countdown events from the bus.
 * DiscountTimer is started on each resume and paused on each pause, so it only runs while the page
 * is in front.
 */
package com.obrodex.tuzhuanzhuan

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.global.PackageForever
import com.obrodex.tuzhuanzhuan.global.VipPackage
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCPayWay
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.BaseCashierFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.PayWaySelection
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.DiscountCountDownDisplay

/** The blue "forever" cashier: pick a pay way, buy the forever package under the day's discount countdown. */
@Route(path = "/app/vipBlueForever")
class VipBlueForeverFragment : BaseCashierFragment<CashierBlueForeverBinding>() {

    override fun getVipPackage(): VipPackage = PackageForever

    override fun getLayoutId(): Int = R.layout.fragment_cashier_blue_forever

    override fun onResume() {
        super.onResume()
        DiscountTimer.start()
    }

    override fun onPause() {
        super.onPause()
        DiscountTimer.pause()
    }

    override fun initView(dataBinding: CashierBlueForeverBinding) {
        super.initView(dataBinding)
        dataBinding.btnBack.setOnClickListener(BackClickListener(this))
        // Each row only sets the pay way on the view model; the highlight follows through
        // payWayLive and the observer below.
        dataBinding.wechatPay.onSafeClick { viewModel.setPayWay(RCPayWay.WECHAT) }
        dataBinding.aliPay.onSafeClick { viewModel.setPayWay(RCPayWay.ALI) }
        dataBinding.btnPay.onSafeClick { trackClick() }
        observeLiveData(viewModel.payWayLive, PayWaySelection(dataBinding))
        // The key and the event class must match what the poster sends. Observing with this
        // fragment ties the subscription to its lifecycle.
        LiveEventBus.get("KEY_DISCOUNT_COUNT_DOWN", RCEvent.DiscountCountDown::class.java)
            .observeEvent(this, DiscountCountDownDisplay(dataBinding))
    }
}
