/*
 * Looks up strings, text and booleans by integer resource id.
 */
package com.obrodex.tuzhuanzhuan

interface Resources2 {

    fun getString(id: Int): String
    fun getText(id: Int): String
    fun getBoolean(id: Int): Boolean
}
