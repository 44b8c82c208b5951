/*
 * Single-method contract for objects that perform an action with no arguments or result.
 */
package com.obrodex.tuzhuanzhuan

interface Executable {
    fun execute()
}
