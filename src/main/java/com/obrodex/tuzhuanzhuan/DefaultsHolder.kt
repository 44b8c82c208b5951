/*
 * Keeps DelayerDefaults.defaultDelayer in one object field, which @JvmField exposes to Java as a
 * static field.
 */
package com.obrodex.tuzhuanzhuan

object DefaultsHolder {
    @JvmField
    val defaults = DelayerDefaults.defaultDelayer
}
