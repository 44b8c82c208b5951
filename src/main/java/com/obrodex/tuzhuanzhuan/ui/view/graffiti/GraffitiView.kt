/*
 * Captures freehand strokes from touch input and redraws them, showing a centred hint text while
 * no stroke exists. Each touch-down starts a new Path and stores it at once in paths with the
 * current brushPaint, so the stroke is visible while it grows. Move events extend that path.
 * Touch-up builds a fresh brushPaint and tells the listener whether paths and undonePaths are
 * empty.
 */
package com.obrodex.tuzhuanzhuan.ui.view.graffiti

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.obrodex.tuzhuanzhuan.DrawPath
import com.obrodex.tuzhuanzhuan.R

class GraffitiView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Strokes in drawing order; onDraw paints them first to last, so later strokes cover earlier
     * ones.
     */
    val paths = mutableListOf<DrawPath>()
    val undonePaths = mutableListOf<DrawPath>()
    /**
     * Stored by reference in each new stroke, which is why initPaint builds a new object instead
     * of editing this one: editing it would restyle strokes already drawn.
     */
    var brushPaint: Paint? = null
    var currentPath: Path? = null
    /**
     * Read only inside initPaint, so a new value reaches strokes only after initPaint runs, on the
     * next touch-up or by calling it directly.
     */
    var brushColor = Color.parseColor("#1E1F26")
    private var textPaint = Paint()

    /**
     * Same rule as brushColor: it takes effect only at the next initPaint.
     */
    var strokeWidth: Int = 10

    /**
     * Previous touch point, used as the control point of the next curve segment.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f

    var onPathChangeListener: OnPathChangeListener? = null

    //设置监听
    interface OnPathChangeListener {
        fun onPathChanged(pathsEmpty: Boolean, undoneEmpty: Boolean)
    }

    init {
        initPaint()
        textPaint.color = Color.parseColor("#8A8E99")
        textPaint.isAntiAlias = true
        textPaint.textSize = this.context.resources.getDimensionPixelSize(R.dimen.sp14).toFloat()
        textPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (paths.isNotEmpty()) {
            //绘制所有已记录的路径
            for (drawPath in paths) {
                val path: Path? = drawPath.path
                val paint: Paint? = drawPath.paint
                if (path != null && paint != null) {
                    canvas.drawPath(path, paint)
                }
            }
        } else if (width != 0 && height != 0) {

            //未画占位符
            val textWidth = textPaint.measureText("点击添加签名")
            val textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top

            // Centred horizontally; the baseline sits half the font height below the middle, e.g.
            // height 300 and font height 40 give textY 170.
            val textX = width / 2 - textWidth / 2
            val textY = height / 2 + textHeight / 2

            canvas.drawText("点击添加签名", textX, textY, textPaint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height follows the measured width and keeps the parent's height mode, e.g. width 1000
        // gives height 708 (1000 / 1.4118896, truncated).
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) / 1.4118896f).toInt(), MeasureSpec.getMode(heightMeasureSpec)))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                currentPath = Path().apply { moveTo(downX, downY) }
                // The entry holds the same Path object that later move events extend, so no
                // re-adding is needed.
                paths.add(DrawPath(paint = brushPaint, path = currentPath!!))
                invalidate()

                lastX = downX
                lastY = downY
            }
            MotionEvent.ACTION_MOVE -> {
                // Curve from the last point, using that point as control, ending at the current
                // touch point.
                currentPath!!.quadTo(lastX, lastY, x, y)
                invalidate()

                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_UP -> {
                // The finished stroke keeps its own Paint; later strokes get a new one.
                initPaint()
                notifyPathChanged()
            }
        }
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true
    }

    fun initPaint() {
        brushPaint = Paint().apply {
            color = brushColor
            isAntiAlias = true
            strokeWidth = this@GraffitiView.strokeWidth.toFloat()
            style = Paint.Style.STROKE
        }
    }

    /**
     * Sends the emptiness of both lists.
     */
    fun notifyPathChanged() {
        //通知监听器有关路径更改的信息
        onPathChangeListener
                ?.onPathChanged(paths.isEmpty(), undonePaths.isEmpty())
    }
}
