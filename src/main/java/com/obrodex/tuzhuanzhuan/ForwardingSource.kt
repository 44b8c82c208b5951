/*
 * Forwards read, timeout and close unchanged to delegate, so subclasses override only the calls
 * they change. toString wraps the delegate; for example, a subclass Foo prints Foo followed by the
 * delegate's text in parentheses.
 */
package com.obrodex.tuzhuanzhuan

import java.io.IOException

/**
 * @Desc：转发源数据
 */
abstract class ForwardingSource(val delegate: Source) : Source {
    @Throws(IOException::class)
    override fun read(sink: Buffer2, byteCount: Long): Long {
        return delegate.read(sink, byteCount)
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun toString(): String {
        return "${javaClass.simpleName}($delegate)"
    }
}
