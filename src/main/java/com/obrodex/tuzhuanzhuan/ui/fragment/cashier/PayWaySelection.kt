/*
 * Marks the pay-way view matching the given value as selected and clears the other; any other
 * value clears both.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.cashier

import com.obrodex.tuzhuanzhuan.CashierBlueForeverBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCPayWay

class PayWaySelection(
    private val binding: CashierBlueForeverBinding
) : (RCPayWay) -> Unit {

    override fun invoke(it: RCPayWay) {
        binding.wechatPay.isSelected = it == RCPayWay.WECHAT
        binding.aliPay.isSelected = it == RCPayWay.ALI
    }
}
