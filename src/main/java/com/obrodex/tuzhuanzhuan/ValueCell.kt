/*
 * Element storing an optional payload, read and written through a factory.
 */
package com.obrodex.tuzhuanzhuan

/**
 * 持有载荷 [S] 的元素。
 */
interface ValueCell<S> : AdapterFactory.Element {
    fun getValue(factory: AdapterFactory): S?
    fun setValue(factory: AdapterFactory, value: S?)
}
