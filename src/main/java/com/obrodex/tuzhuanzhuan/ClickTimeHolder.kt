package com.obrodex.tuzhuanzhuan

/**
 * The time of the last accepted click, and the zero padding that makes an md5 hex string 32 characters long.
 */
object ClickTimeHolder {
    @JvmStatic
    var lastClickTime: Long = 0

    @JvmStatic
    fun format(hex: String): String = hex.padStart(32, '0')
}
