package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigInteger
import java.security.MessageDigest

/**
 * The application context (the one holder in AppContext.kt, set by App), the md5 helper that signs requests,
 * and the IO-dispatcher helper of the file and record code.
 */
object FragmentUtils {
    @JvmStatic
    val context: Context
        get() = appContext

    suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

    /** A short buzz (a longer one when [long]) as a row is picked up. */
    @JvmStatic
    fun vibrate2(long: Boolean) {
        context.getSystemService(Vibrator::class.java)
            ?.vibrate(VibrationEffect.createOneShot(if (long) 100L else 30L, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /** Lowercase hex md5 of the UTF-8 text, padded with leading zeros to 32 characters. */
    @JvmStatic
    fun md5Hex(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        return ClickTimeHolder.format(BigInteger(1, digest).toString(16))
    }
}
