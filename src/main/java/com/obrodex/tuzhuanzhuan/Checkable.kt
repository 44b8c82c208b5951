/*
 * Marks a value type that also reports whether it is currently checked.
 */
package com.obrodex.tuzhuanzhuan

interface Checkable : ValueType {

    val isChecked: Boolean
}
