package com.obrodex.tuzhuanzhuan

/**
 * Instances of this class represent [Iterable] instances
 * which use provided array items as iteration source.
 */
class ArrayIterable<out T>(val items: Array<out T>) : Iterable<T>, IterableMarker {
    /**
     * Iterates the array held in items, which the constructor stores as given.
     */
    override fun iterator(): Iterator<T> = arrayIterator<T>(items)

}
