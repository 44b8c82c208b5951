/*
 * Two public static 1024-element scratch arrays, one byte and one int, shared process-wide.
 */
package com.obrodex.tuzhuanzhuan;

public final class IoBuffers {
    public static final byte[] byteBuffer = new byte[1024];
    public static final int[] intBuffer = new int[1024];
}
