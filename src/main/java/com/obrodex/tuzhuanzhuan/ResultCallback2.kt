package com.obrodex.tuzhuanzhuan

/** What an image upload reports: the address of the processed picture, or a failure with its code and message. */
interface ResultCallback2 {
    fun success(isOriginal: Boolean, url: String)
    fun fail(isOriginal: Boolean, code: Int, message: String)
}
