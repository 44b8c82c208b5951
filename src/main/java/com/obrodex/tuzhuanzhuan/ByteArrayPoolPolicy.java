/*
 * Lets a generic array pool create byte arrays and read each array's size from its length.
 */
package com.obrodex.tuzhuanzhuan;

public final class ByteArrayPoolPolicy implements PoolPolicy<byte[]> {
    @Override
    public Object newArray(int size) {
        return new byte[size];
    }

    @Override
    public int getSize(Object array) {
        // Throws ClassCastException if the pooled object is not a byte array.
        return ((byte[]) array).length;
    }

    @Override
    public int getSizeMultiplier() {
        // One element is one byte, so the size in elements is also the byte count.
        return 1;
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }
}
