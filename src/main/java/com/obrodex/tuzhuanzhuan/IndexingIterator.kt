/*
 * Wraps an iterator and pairs each element with a running index that starts at zero.
 */
package com.obrodex.tuzhuanzhuan

internal class IndexingIterator<out T>(private val source: Iterator<T>) : Iterator<IndexedValue<T>>, IterableMarker {
    private var index = 0
    override fun hasNext(): Boolean = source.hasNext()
    override fun next(): IndexedValue<T> {
        // The increment happens after the read, so calls yield 0, 1, 2 and so on; after
        // Int.MAX_VALUE the counter wraps negative.
        val i = index++
        // a negative index means the counter overflowed
        if (i < 0) throwIndexOverflow()
        return IndexedValue(i, source.next())
    }
}
