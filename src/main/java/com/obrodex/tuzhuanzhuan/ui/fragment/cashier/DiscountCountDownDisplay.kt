/*
 * Shows a discount countdown by splitting the event's date on colons into hour, minute, second and
 * millis views; an empty date leaves the views unchanged.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.cashier

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.CashierBlueForeverBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent

class DiscountCountDownDisplay(
    private val binding: CashierBlueForeverBinding
) : (RCEvent.DiscountCountDown) -> Unit {

    override fun invoke(it: RCEvent.DiscountCountDown) {
        if (!TextUtils.isEmpty(it.date)) {
            val list = it.date.split(":")
            // For example, "01:02:03:04" fills all four views, while "01:02:03" changes nothing.
            if (list.size == 4) {
                binding.tvHour.text = list[0]
                binding.tvMinute.text = list[1]
                binding.tvSecond.text = list[2]
                binding.tvMillis.text = list[3]
            }
        }
    }
}
