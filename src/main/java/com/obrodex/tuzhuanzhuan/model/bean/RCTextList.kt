/*
 * Holds an item id and its text with an optional RCDebugList reference.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class RCTextList(
        val debuglist: RCDebugList?,
        val itemid: Int,
        val itemtext: String
)
