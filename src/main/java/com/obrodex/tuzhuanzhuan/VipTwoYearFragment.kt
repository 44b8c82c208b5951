/*
 * Cashier page for the two-year package. After the base class sets up the view, it attaches one
 * action object to each of back, the top pay button and the bottom pay button, and each action is
 * given this fragment.
 */
package com.obrodex.tuzhuanzhuan

import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.global.PackageYearB
import com.obrodex.tuzhuanzhuan.global.VipPackage
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.BaseCashierFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.CashierTwoYearBackAction
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.CashierTwoYearBottomButtonAction
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.CashierTwoYearPageButtonAction

/** The two-year cashier: both pay buttons buy the two-year package; back closes the page. */
@Route(path = "/app/vipTwoYear")
class VipTwoYearFragment : BaseCashierFragment<FragmentCashierTwoYearBinding>() {

    override fun getVipPackage(): VipPackage = PackageYearB

    override fun getLayoutId(): Int = R.layout.fragment_cashier_two_year

    override fun initView(dataBinding: FragmentCashierTwoYearBinding) {
        super.initView(dataBinding)
        dataBinding.btnBack.onSafeClick(CashierTwoYearBackAction(this))
        // The top and bottom pay buttons get separate action classes, so their behavior can differ
        // per button.
        dataBinding.btnTopPay.onSafeClick(CashierTwoYearPageButtonAction(this))
        dataBinding.btnPay.onSafeClick(CashierTwoYearBottomButtonAction(this))
    }
}
