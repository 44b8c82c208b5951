package com.obrodex.tuzhuanzhuan

/**
 * Each implementer must provide all three callbacks.
 */
interface StateListener {
    fun onStart()
    fun onStop()
    fun onRelease()
}
