package com.obrodex.tuzhuanzhuan

import kotlin.math.sqrt

/** Float helpers of the touch code: the length of the vector (x, y) and the larger of two values. */
object MathUtils2 {
    fun distance(x: Float, y: Float): Float = sqrt(x * x + y * y)

    fun max(a: Float, b: Float): Float = if (a > b) a else b
}
