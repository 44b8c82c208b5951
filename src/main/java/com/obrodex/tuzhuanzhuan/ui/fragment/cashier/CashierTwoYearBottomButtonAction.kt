/*
 * Runs as a no-argument callback for VipTwoYearFragment: it sets a fixed label, then calls
 * trackClick.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.cashier

import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.VipTwoYearFragment

class CashierTwoYearBottomButtonAction(private val fragment: VipTwoYearFragment) : () -> Unit {
    override fun invoke() {
        // A shared global, written before trackClick; the page-button action writes a different
        // label here.
        StringConstants.second = "底部按钮"
        fragment.trackClick()
    }
}
