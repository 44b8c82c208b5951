/*
 * Implements both Closeable and Flushable in one type, so one object can be passed wherever either
 * interface is expected.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public class FlushableCloseable implements Closeable, Flushable {
    @Override
    public void close() throws IOException {
        throw null;
    }

    @Override
    public void flush() throws IOException {
        throw null;
    }
}
