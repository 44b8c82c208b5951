/*
 * Provides a mutable 2D point that can be scaled to unit length.
 */
package com.obrodex.tuzhuanzhuan.ui.view.drag

import android.graphics.PointF
import kotlin.math.sqrt

internal class Vector2D : PointF() {
    fun normalize() {
        val norm = sqrt(x * x + y * y)
        x /= norm
        y /= norm
    }
}
