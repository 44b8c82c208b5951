/*
 * Replacement span that draws its text over a filled background rectangle, with an underline along
 * the rectangle's bottom edge. The height comes once, in init, from the font metrics of a fresh
 * Paint at the given textSize, and draw measures it down from the line's top. getSize reports only
 * the text width and leaves fm untouched, so line height is not changed.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class UnderlineBackgroundSpan(private val backgroundColor: Int, private val underlineColor: Int, textSize: Float) : ReplacementSpan() {
    private var height = 0
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return Math.round(paint.measureText(text, start, end))
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textColor = paint.color
        // The rectangle spans the measured text width, from top down to top plus height, not down
        // to the line's bottom.
        val rectF = RectF(x, top.toFloat(), x + paint.measureText(text, start, end), (top + height).toFloat())
        paint.color = backgroundColor
        canvas.drawRect(rectF, paint)
        paint.color = underlineColor
        canvas.drawLine(x, (top + height).toFloat(), x + paint.measureText(text, start, end), (top + height).toFloat(), paint)
        // The paint is shared with the layout, so its original color is restored for the text and
        // for whatever is drawn after this span.
        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    init {
        val textPaint = Paint()
        textPaint.textSize = textSize
        val fontMetrics = textPaint.fontMetrics
        // top is negative, so descent minus top is the full glyph height, rounded up: top -38.5
        // and descent 9.8 give 48.3, which becomes 49.
        height = Math.ceil(fontMetrics.descent.toDouble() - fontMetrics.top).toInt()
    }
}
