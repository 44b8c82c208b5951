package com.obrodex.tuzhuanzhuan

/** The three buttons of the clear-watermark dialog (dialog_clear_water_mark). */
interface WaterMarkListener {
    fun cancel()
    fun clear()
    fun edit()
}
