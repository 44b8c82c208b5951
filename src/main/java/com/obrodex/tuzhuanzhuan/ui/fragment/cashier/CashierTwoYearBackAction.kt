/*
 * Invoked as a no-argument callback, it finishes the activity obtained through the fragment's
 * requireBetterActivity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.cashier

import com.obrodex.tuzhuanzhuan.VipTwoYearFragment

class CashierTwoYearBackAction(private val fragment: VipTwoYearFragment) : () -> Unit {
    override fun invoke() {
        // Closes the hosting activity
        fragment.requireBetterActivity().finish()
    }
}
