package com.obrodex.tuzhuanzhuan.ui.fragment.cashier

import com.obrodex.tuzhuanzhuan.VipNewUserFragment

/**
 * Wraps the fragment's back handling (the retain offer) as a no-argument callback.
 */
class CashierNewUserSwipeAction(private val fragment: VipNewUserFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleBackPressed()
    }
}
