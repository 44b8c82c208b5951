/*
 * Runs once and asks the push observer about a pushed stream. If the observer asks to cancel, it
 * sends RST_STREAM with CANCEL and removes the stream from the connection's pending push requests.
 */
package com.obrodex.tuzhuanzhuan

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class StreamCancelTask internal constructor(
    name: String, flag: Boolean, baseName: String, baseFlag: Boolean,
    internal val connection: Http2Connection,
    internal val streamId: Int,
    internal val headers: List<*>
) : BaseTask(baseName, baseFlag) {

    override fun runOnce(): Long {
        var cancel = connection.pushObserver.onRequest(streamId, headers)
        if (cancel) {
            try {
                connection.writer.rstStream(streamId, ErrorCode.CANCEL)
                // Holding the connection's lock keeps this removal from overlapping other blocks
                // that synchronize on the same connection.
                synchronized(connection) {
                    connection.currentPushRequests.remove(streamId)
                }
            } catch (e: IOException) {
            }

        }
        return -1L
    }

}
