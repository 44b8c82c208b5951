/*
 * Reads the available processor count once, when the object initializes.
 */
package com.obrodex.tuzhuanzhuan

object CpuInfo {
    @JvmField
    val CPU_COUNT = Runtime.getRuntime().availableProcessors()
}
