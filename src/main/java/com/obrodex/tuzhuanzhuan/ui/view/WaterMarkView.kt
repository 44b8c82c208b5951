/*
 * Draws a text watermark over the view, tiled in rows on a canvas rotated by a set angle. The
 * text, colour, alpha, size, row spacing and angle come from XML attributes at construction, and
 * the setters change them later, each calling invalidate to redraw. The tiled area is viewWidth by
 * viewHeight, which onMeasure or measureSize take from the measure specs, or onResize takes from
 * the size of the image being covered. onDraw draws nothing while the text is empty, the size is
 * zero or the alpha is outside 1..255.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.obrodex.tuzhuanzhuan.R

class WaterMarkView : View {
    private var text = ""
    /**
     * Vertical step between rows on the rotated canvas, also used as the margin above and below
     * the tiled area; the XML value is converted from dp to px.
     */
    private var distanceY = 0f
    /**
     * Rotation in degrees; onDraw negates it, so positive values tilt the text counterclockwise.
     */
    private var angle = 0f
    private var viewWidth = 0

    private var viewHeight = 0

    private var textColor = Color.parseColor("#6b99b9")
    private var textSize = 0f
    /**
     * Paint alpha in 0..255, always derived from a 0..1 fraction multiplied by 255 and truncated.
     */
    private var textAlpha = 0
    private var paint: Paint = Paint()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.isFilterBitmap = true
        val array = getContext().obtainStyledAttributes(attr, R.styleable.WaterMarkView, 0, 0)
        // When the attribute is absent, 12sp converted to pixels is used.
        textSize = array.getDimensionPixelSize(
            R.styleable.WaterMarkView_textSize, TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
                .toInt()
        )
            .toFloat()
        textColor = array.getColor(R.styleable.WaterMarkView_textColor, Color.parseColor("#6b99b9"))
        // With the default fraction, 0.3 × 255 = 76.5, which truncates to 76.
        textAlpha = (array.getFloat(R.styleable.WaterMarkView_textAlpha, 0.3f) * 255).toInt()
        text = array.getString(R.styleable.WaterMarkView_text) ?: ""
        distanceY = dpToPx(array.getFloat(R.styleable.WaterMarkView_distanceY, 50f))
        angle = array.getFloat(R.styleable.WaterMarkView_angle, 30f)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A fraction above 1 gives an alpha above 255, so nothing is drawn; for example 1.2 gives
        // 306.
        if (TextUtils.isEmpty(text) || textSize == 0f ||
            textAlpha <= 0 || textAlpha > 255) {
            return
        }
        paint.color = textColor
        paint.alpha = textAlpha
        paint.textSize = textSize
        canvas.save()
        // The rotation pivots on the top-left origin, so parts of the view fall left of x = 0 in
        // the rotated frame.
        canvas.rotate(-angle)
        val textWidth = paint.measureText(text)
        // Converts degrees to radians for Math.tan; for example 30° gives about 0.5236.
        val radians = angle / 180f * Math.PI

        // Tile the text over the rotated canvas, shifting every other row by one text width
        var i = 0
        // Starts one step above the top edge and continues to two steps below the bottom, so the
        // rotated rows still reach the corners.
        var positionY = -distanceY
        while (positionY <= viewHeight + distanceY * 2) {
            // The start x is pushed left by 2·viewHeight·tan(angle) to cover the left side exposed
            // by the rotation; for example, a height of 1000 at 30° starts at about −1155 px. Odd
            // rows then start one text width further right.
            var positionX = -viewHeight * Math.tan(radians) * 2 + (i++ % 2 * textWidth).toDouble()

            while (positionX < viewWidth) {
                canvas.drawText(text, positionX.toFloat(), positionY, paint!!)
                // Steps two text widths, leaving a gap one text wide that the shifted rows above
                // and below fill, which gives a staggered pattern.
                positionX += 2 * textWidth
            }
            positionY += distanceY
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the spec size whatever the measure mode, so the view fills whatever size it is
        // offered.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * Does the same as onMeasure without calling super.onMeasure.
     */
    fun measureSize(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(viewWidth, viewHeight)
    }

    fun setWatermark(text: String, alpha: Float, size: Float, color: Int) {
        this.text = text
        textAlpha = (alpha * 255).toInt()
        // The size is given in dp and stored in pixels.
        textSize = dpToPx(size)
        textColor = color
        invalidate()
    }

    /** Takes the size of the image it covers (WatermarkOffsetListener). */
    fun onResize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        invalidate()
    }

    fun setDistanceY(distance: Float) {
        distanceY = distance
        invalidate()
    }

    fun setText(resId: Int) {
        val string = resources.getString(resId)
        this.text = string
        invalidate()
    }

    fun setText(text: String) {
        this.text = text
        invalidate()
    }

    fun setTextAlpha(alpha: Float) {
        textAlpha = (alpha * 255).toInt()
        invalidate()
    }

    fun setTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    fun setTextSize(size: Float) {
        textSize = dpToPx(size)
        invalidate()
    }

    private fun dpToPx(dpInput: Float): Float = DimenUtils.dpToPx(dpInput)
}
