/*
 * Wraps delegate so that an IOException from write, flush or close sets hasErrored and goes to
 * onException instead of propagating. After that, write discards its bytes, and flush and close
 * return at once.
 */
package com.obrodex.tuzhuanzhuan

import java.io.EOFException
import java.io.IOException

/**
 * Sink that reports the first IOException to [onException] and ignores all later operations.
 */
open class ErrorHandlingSink(
    delegate: Sink, val onException: (e: IOException) -> UnitType
) : ForwardingSink(delegate) {

    /**
     * Never cleared by this class, so one failure disables the sink for good.
     */
    var hasErrored = false

    @Throws(EOFException::class)
    override fun write(source: Buffer2, byteCount: Long) {
        if (hasErrored) {
            // Skipping still consumes source, so a 100-byte write after a failure leaves the
            // caller's buffer 100 bytes shorter.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }

    override fun flush() {
        if (hasErrored) return
        try {
            delegate.flush()
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }

    override fun close() {
        if (hasErrored) return
        try {
            delegate.close()
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }
}
