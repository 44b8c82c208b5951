package com.obrodex.tuzhuanzhuan

/**
 * Each implementer must provide all four callbacks.
 */
interface StateListener {
    fun onStart()
    fun onStop()
    fun onRelease()
    fun editName()
}
