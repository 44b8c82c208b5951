/*
 * Contract for feeding slices of bytes into a digest, then reading the result.
 */
package com.obrodex.tuzhuanzhuan;

public interface ByteDigester {
    byte[] update(byte[] data, int offset, int length);

    byte[] digest();
}
