package com.obrodex.tuzhuanzhuan

/** The actions of the clear-watermark dialog's buttons. */
interface WaterMarkListener {
    fun cancel()
    fun clear()
    fun edit()
}
