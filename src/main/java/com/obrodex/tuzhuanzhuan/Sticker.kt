package com.obrodex.tuzhuanzhuan

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

/** An item of the sticker layer, drawn at its matrix. */
abstract class Sticker {
    @JvmField val matrix = Matrix()
    @JvmField var flipped = false

    abstract val width: Int
    abstract val height: Int

    abstract fun draw(canvas: Canvas)

    /** Whether the point (view coordinates) falls on the sticker as it is drawn. */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val pts = floatArrayOf(x, y)
        inverse.mapPoints(pts)
        return RectF(0f, 0f, width.toFloat(), height.toFloat()).contains(pts[0], pts[1])
    }

    /** The sticker's centre in view coordinates. */
    fun mappedCenter(): PointF {
        val pts = floatArrayOf(width / 2f, height / 2f)
        matrix.mapPoints(pts)
        return PointF(pts[0], pts[1])
    }

    /** Puts the sticker's own centre (its coordinates) in point: the pivot of a flip. */
    fun flip(point: PointF) {
        point.set(width / 2f, height / 2f)
    }
}
