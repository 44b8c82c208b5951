package com.obrodex.tuzhuanzhuan

/**
 * Can also be called as a function (T) -> V; it consumes T and produces V.
 */
interface ReadableProperty<in T, out V> : PropertyRef<V>, (T) -> V {

    val getter: Getter<T, V>

    /**
     * Returns the value of the property for the given [receiver].
     */
    operator fun get(receiver: T): V

    /**
     * A function to get the value of the property for the given [receiver].
     */
    interface Getter<in T, out V> : PropertyGetter<V>, (T) -> V
}
