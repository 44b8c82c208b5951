/*
 * Wraps a single non-null test_type string in an immutable data class.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class AbResponse(
    val test_type: String
)
