/*
 * Holds the 64-character standard Base64 alphabet, with '+' and '/' last, as UTF-8 bytes obtained
 * through Okio.
 */
package com.obrodex.tuzhuanzhuan

import okio.ByteString.Companion.encodeUtf8

object Base64Alphabet {
    @JvmField
    val STANDARD_ALPHABET: ByteArray =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()

    init {
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8()
    }
}
