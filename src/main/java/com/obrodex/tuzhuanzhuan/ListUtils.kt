package com.obrodex.tuzhuanzhuan

/**
 * List helpers (members the callers in the tree use).
 */
object ListUtils {
    fun toStringList(array: Array<out String>): List<String> = array.toList()
}
