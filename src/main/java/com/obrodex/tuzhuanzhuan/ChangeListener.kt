/*
 * Callback receiving a value together with start and end indices.
 */
package com.obrodex.tuzhuanzhuan

interface ChangeListener<in T> {
    fun onRangeChanged(value: T, start: Int, end: Int)
}
