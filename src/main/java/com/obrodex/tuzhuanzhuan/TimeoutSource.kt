/*
 * Forwards reads and closes to the wrapped source, entering the shared timeout before each call
 * and exiting after it, so the deadline covers the whole call.
 */
package com.obrodex.tuzhuanzhuan

import java.io.IOException

// Runs each call on the wrapped source inside the async timeout and reports a timed-out call as a timeout exception.
class TimeoutSource(@JvmField val timeout: AsyncTimeout, @JvmField val source: Source) : Source {

    override fun read(sink: Buffer2, byteCount: Long): Long {
        timeout.enter()
        val result = try {
            try {
                source.read(sink, byteCount)
            } catch (e: IOException) {
                // If exit reports that the timeout fired, the I/O error becomes the cause of the
                // timeout exception.
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.exit()
            throw e
        }
        // A call that returned normally still fails if the timeout fired while it ran.
        if (timeout.exit()) {
            throw timeout.newTimeoutException(null)
        }
        return result
    }

    override fun timeout(): Timeout = timeout

    override fun close() {
        timeout.enter()
        try {
            try {
                source.close()
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.exit()
            throw e
        }
        if (timeout.exit()) {
            throw timeout.newTimeoutException(null)
        }
    }

    override fun toString() = "AsyncTimeout.source($source)"
}
