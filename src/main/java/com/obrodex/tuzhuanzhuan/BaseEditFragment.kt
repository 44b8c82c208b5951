package com.obrodex.tuzhuanzhuan

import androidx.databinding.ViewDataBinding

/**
 * Base of the editing screens: onDataBound() gets the binding once the view exists, the title bar shows
 * while isTitleBarVisible(), and a back press asks onBackIntercept() first (true: it was consumed).
 */
abstract class BaseEditFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {
    open fun isTitleBarVisible(): Boolean = true

    open fun onDataBound(dataBinding: T) {}

    open fun onBackIntercept(): Boolean = false

    override fun shouldShowTitleBar(): Boolean = isTitleBarVisible()

    override fun initView(dataBinding: T) = onDataBound(dataBinding)

    override fun handleBackPressed(): Boolean = onBackIntercept()
}
