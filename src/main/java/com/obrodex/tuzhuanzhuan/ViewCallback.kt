package com.obrodex.tuzhuanzhuan

/**
 * All eight methods are abstract, so implementers must override every one.
 */
interface ViewCallback {
    fun onShow()
    fun onHide()
    fun onLoad()
    fun onRefresh()
    fun onClick()
    fun onFinish()
    fun onError()
    fun onResume()
}
