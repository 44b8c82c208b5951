package com.obrodex.tuzhuanzhuan

/** Small StringBuilder helpers of the page counters. */
object StringBuilderUtils {
    /** appends the sum [a] + [b] and then [separator]: index 2 gives "3/" */
    fun sumChar(a: Int, b: Int, builder: StringBuilder, separator: Char): StringBuilder =
        builder.append(a + b).append(separator)
}
