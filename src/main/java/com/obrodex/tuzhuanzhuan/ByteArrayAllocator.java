/*
 * Supplies byte arrays for a memory pool, drawing them from a byte-array pool when one is given.
 */
package com.obrodex.tuzhuanzhuan;

public final class ByteArrayAllocator implements PoolApi.Allocator {
    public final MemoryPool pool;
    public final ByteArrayPool byteArrayPool;

    public ByteArrayAllocator(MemoryPool memoryPool, ByteArrayPool byteArrayPool) {
        this.pool = memoryPool;
        this.byteArrayPool = byteArrayPool;
    }

    public byte[] allocate(int i) {
        ByteArrayPool byteArrayPool = this.byteArrayPool;
        // With no byte-array pool, each call allocates a new array of the requested size.
        if (byteArrayPool == null) {
            return new byte[i];
        }
        return byteArrayPool.get(i, byte[].class);
    }
}
