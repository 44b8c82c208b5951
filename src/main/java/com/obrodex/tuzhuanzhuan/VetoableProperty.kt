/*
 * Property delegate holding one value; each assignment first asks beforeChange with the old and
 * new values and is dropped when it returns false, and the default accepts every change.
 */
package com.obrodex.tuzhuanzhuan

abstract class VetoableProperty<T>(t: T) : PropertyAccessor<Any?, T> {

    //初始化值T
    @JvmField
    var value: T = t

    override fun setValue(obj: Any?, p: PropertyRef<*>, t: T) {
        if (beforeChange(p, value, t)) {
            value = t
        }
    }

    override fun getValue(obj: Any?, p: PropertyRef<*>): T {
        return value
    }

    open fun beforeChange(p: PropertyRef<*>, oldValue: T, newValue: T): Boolean {
        return true
    }
}
