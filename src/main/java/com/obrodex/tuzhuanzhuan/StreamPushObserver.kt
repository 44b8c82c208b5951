/*
 * Callbacks for pushed HTTP/2 streams, keyed by stream id: requests, headers, data and resets.
 */
package com.obrodex.tuzhuanzhuan

import okhttp3.internal.http2.ErrorCode
import java.io.IOException

/**
 * HTTP/2流的事件处理程序.
 */
interface StreamPushObserver {
    fun onRequest(streamId: Int, requestHeaders: List<HeaderField>): Boolean

    fun onHeaders(streamId: Int, responseHeaders: List<HeaderField>, last: Boolean): Boolean

    fun onReset(streamId: Int, errorCode: ErrorCode)

    /**
     * onData may throw IOException while it reads from source.
     */
    @Throws(IOException::class)
    fun onData(streamId: Int, source: ByteSourceReader, byteCount: Int, last: Boolean): Boolean

    companion object {
        /**
         * A shared instance that Java code can read as a static field.
         */
        @JvmField
        val NO_OP: StreamPushObserver = NoOpStreamPushObserver()
    }
}
