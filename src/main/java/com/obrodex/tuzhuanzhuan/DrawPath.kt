/*
 * Mutable holder pairing a Path with the Paint to draw it; either may be null.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Paint
import android.graphics.Path

data class DrawPath(
    var path: Path? = null,
    var paint: Paint? = null
)
