/*
 * Wraps an Okio Sink and passes write, flush, close and timeout straight through to it; subclasses
 * may override any of them.
 */
package com.obrodex.tuzhuanzhuan

import okio.Sink
import okio.Buffer
import okio.Timeout

abstract class ForwardingSink(@JvmField val delegate: Sink) : Sink {
    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    override fun flush() {
        delegate.flush()
    }

    override fun close() {
        delegate.close()
    }

    /**
     * Prints the runtime subclass name rather than ForwardingSink, wrapped around the delegate's
     * own text.
     */
    override fun toString(): String {
        return "${javaClass.simpleName}($delegate)"
    }


}
