/*
 * Combines Source and ReadableByteChannel with buffered reads of numbers, strings, byte arrays and
 * ByteStrings, plus availability checks, option selection, searches, range comparison, skipping,
 * and views as a buffer, a peek or an InputStream. All members except buffer, peek and inputStream
 * declare IOException.
 */
package com.obrodex.tuzhuanzhuan

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import okio.ByteString

/**
 * @Desc：字节源读取
 */
interface ByteSourceReader : Source, ReadableByteChannel {
    fun buffer(): Buffer2
    @Throws(IOException::class)
    fun exhausted(): Boolean
    @Throws(IOException::class)
    fun require(byteCount: Long)
    /**
     * Unlike require, which returns nothing, this returns a Boolean for the caller to test.
     */
    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean
    @Throws(IOException::class)
    fun readByte(): Byte
    @Throws(IOException::class)
    fun readShort(): Short
    @Throws(IOException::class)
    fun readInt(): Int
    @Throws(IOException::class)
    fun readLong(): Long
    @Throws(IOException::class)
    fun select(options: Options): Int
    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteString
    @Throws(IOException::class)
    fun readByteArray(byteCount: Long): ByteArray
    @Throws(IOException::class)
    fun readAll(sink: Sink): Long
    @Throws(IOException::class)
    fun readString(charset: Charset): String
    @Throws(IOException::class)
    fun readUtf8LineStrict(): String
    @Throws(IOException::class)
    fun readUtf8LineStrict(limit: Long): String
    @Throws(IOException::class)
    fun skip(byteCount: Long)
    @Throws(IOException::class)
    fun indexOfBytes(bytes: ByteString): Long
    @Throws(IOException::class)
    fun indexOfElement(targetBytes: ByteString): Long
    /**
     * Returns a Boolean for a match at offset rather than an index, unlike the two indexOf
     * searches.
     */
    @Throws(IOException::class)
    fun rangeEquals(offset: Long, bytes: ByteString): Boolean
    fun peek(): Buffer2
    fun inputStream(): InputStream
}
