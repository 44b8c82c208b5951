/*
 * Base for typed constant values: subclasses supply getType, while equality, hashing and text all
 * go through getValue, so overriding getValue changes all three.
 */
package com.obrodex.tuzhuanzhuan

abstract class ValueWrapper<T>(@JvmField val value: T) {

    abstract fun getType(module: Node): ResolvedType

    open fun getValue(): T {
        return this.value
    }

    override fun toString(): String {
        return getValue().toString()
    }

    override fun hashCode(): Int {
        val current = getValue()
        if (current != null) {
            return current.hashCode()
        } else {
            return 0
        }
    }

    /**
     * Only the held values are compared, not the subclass, so two different wrapper types holding
     * equal values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            val otherWrapper = other as? ValueWrapper<*>
            if (getValue() != otherWrapper?.getValue()) {
                return false
            }
        }
        return true
    }

}
