/*
 * Holds an action together with a mutable lastTime value that starts at 0.
 */
package com.obrodex.tuzhuanzhuan

class DebouncedAction(@JvmField val action: () -> Unit) {
    @JvmField
    var lastTime : Long = 0
}
