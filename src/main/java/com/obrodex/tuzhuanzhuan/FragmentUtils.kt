package com.obrodex.tuzhuanzhuan

import android.content.Context
import java.math.BigInteger
import java.security.MessageDigest

/**
 * The application context (set by the Application at start) and the md5 helper that signs requests.
 */
object FragmentUtils {
    @JvmStatic
    lateinit var context: Context

    /** Lowercase hex md5 of the UTF-8 text, padded with leading zeros to 32 characters. */
    @JvmStatic
    fun md5Hex(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        return ClickTimeHolder.format(BigInteger(1, digest).toString(16))
    }
}
