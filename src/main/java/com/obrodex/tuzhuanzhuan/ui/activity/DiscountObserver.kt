/*
 * Shows a new DiscountDialog, tagged "discount", each time the observed Boolean changes, whatever
 * its value.
 */
package com.obrodex.tuzhuanzhuan.ui.activity

import androidx.lifecycle.Observer
import com.obrodex.tuzhuanzhuan.ui.dialog.DiscountDialog

internal class DiscountObserver(private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val discountDialog = DiscountDialog()
        discountDialog.show(activity.supportFragmentManager, "discount")
    }
}
