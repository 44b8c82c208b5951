/*
 * Holds a number as text together with its radix as an Int.
 */
package com.obrodex.tuzhuanzhuan

data class NumberWithRadix(
    val number: String,
    val radix: Int
)
