/*
 * Draws its own ring from ProgressBar's progress and max; maxProgress only reads and writes max.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar

/** Round progress of the audio player: a ring filled clockwise from the top as progress grows. */
class CircleSeekBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val bounds = RectF()

    var maxProgress: Int
        get() = max
        set(value) {
            max = value
        }

    override fun onDraw(canvas: Canvas) {
        // Inset by half the stroke so the stroke stays inside the view's bounds.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.color = Color.rgb(47, 111, 224)
        // Sweep is 360 × progress / max starting at -90 (the top); progress 25 of max 100 gives 90
        // degrees, and max 0 draws no arc.
        if (max > 0) canvas.drawArc(bounds, -90f, 360f * progress / max, false, paint)
    }
}
