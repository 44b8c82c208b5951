package com.obrodex.tuzhuanzhuan

import androidx.databinding.ViewDataBinding

/** Base of the count result page: a data-binding page that can go back to the app's home. */
abstract class BaseScanCountFragment : BaseBindingFragment<ViewDataBinding>() {
    /** leaves the page for the app's home; true when it did */
    open fun navigateHome(): Boolean = false
}
