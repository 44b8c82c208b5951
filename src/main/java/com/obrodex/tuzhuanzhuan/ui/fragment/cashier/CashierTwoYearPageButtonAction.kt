/*
 * Runs as a no-argument callback for VipTwoYearFragment: it sets a fixed label, then calls
 * trackClick.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.cashier

import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.VipTwoYearFragment

class CashierTwoYearPageButtonAction(private val fragment: VipTwoYearFragment) : () -> Unit {
    override fun invoke() {
        // A shared global, written before trackClick; the bottom-button action writes a different
        // label here.
        StringConstants.second = "页面内按钮"
        fragment.trackClick()
    }
}
