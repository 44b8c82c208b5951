/*
 * Contract for reading and writing a property's value on a receiver object, which may be null.
 */
package com.obrodex.tuzhuanzhuan

interface PropertyAccessor {
    fun getValue(thisRef: Any?, property: PropertyRef): Any?

    fun setValue(thisRef: Any?, property: PropertyRef, value: Any?)
}
