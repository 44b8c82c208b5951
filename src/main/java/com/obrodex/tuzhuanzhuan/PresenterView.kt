/*
 * Declares loading-dialog control plus next, error and continue callbacks, all argument-free.
 */
package com.obrodex.tuzhuanzhuan

/**
 * Presenter层接口
 */
interface PresenterView {
    /**
     * 显示加载框
     */
    fun showLoading()
    /**
     * 隐藏加载框
     */
    fun hideLoading()

    fun next()

    fun showError()

    fun onContinue()
}
