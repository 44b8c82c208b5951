/*
 * Shows one signature bitmap inside an image view and lets the user select it, drag it, and scale
 * and rotate it with a corner handle. The bitmap's placement is held in a single Matrix that maps
 * bitmap pixels to view pixels. setData loads the bitmap, sets the size limits and either restores
 * a saved matrix or places the image in the lower-right corner. onDraw maps the four bitmap
 * corners through that matrix, draws the image, and recomputes the handle rectangles that
 * onTouchEvent later hit-tests. Every transform is copied back into the bound RCSignBean, and
 * edit-mode changes are reported through OperationListener.
 */
package com.obrodex.tuzhuanzhuan.ui.view.sign

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.obrodex.tuzhuanzhuan.model.bean.RCSignBean
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.mobile.auth.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.sqrt

/**
 * Hit rectangles are only refreshed in onDraw, so touch handling always tests against the
 * positions from the last drawn frame.
 */
class MSignView : AppCompatImageView {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Uniform scale applied only when a bean has no saved matrix, giving the image its first,
     * smaller size.
     */
    private var initialScale = 0.3f

    /**
     * True only after ACTION_DOWN lands inside the image quadrilateral; it enables translation on
     * move and tap detection on up.
     */
    private var isDragging = false

    /**
     * Toggled by a quick tap on the image; ACTION_MOVE ignores all movement while this is false,
     * and onDraw shows the border and handles only while it is true.
     */
    private var isInEdit = false

    /**
     * When false, touch processing still runs and updates state, but onTouchEvent returns false.
     */
    var canTouch = true

    /**
     * Maps bitmap coordinates (0..width, 0..height) to view coordinates; read by onDraw and the
     * hit tests, written by setData and by move gestures.
     */
    private val matrix: Matrix = Matrix() // 用于保存缩放、旋转和平移变换

    private var lastAngle = 0f

    /**
     * Set on ACTION_DOWN on the scale handle to the midpoint between the image's top-left corner
     * and the touch, then kept fixed for the rest of that gesture.
     */
    private val pivot = PointF(0f, 0f) // 旋转和缩放的中心点

    /**
     * Despite its name, this marks a single-pointer scale/rotate gesture that started on the scale
     * handle.
     */
    private var isMultiTouch = false

    /**
     * Wall-clock time of the last ACTION_DOWN, compared on ACTION_UP to detect a tap shorter than
     * 100 ms.
     */
    private var lastDownTime: Long = 0

    private var sourceBitmap: Bitmap? = null

    private var frameBitmap: Bitmap? = null
    private var scaleHandleBitmap: Bitmap? = null
    private var deleteHandleBitmap: Bitmap? = null

    /**
     * The rectangle centred on the image's top-left corner and sized like frameBitmap; a down
     * inside it only reports onSelected.
     */
    private var boundsRect: Rect? = null
    private var scaleHandleRect: Rect? = null
    private var rotateHandleRect: Rect? = null
    private var deleteHandleRect: Rect? = null

    private var borderPaint: Paint? = null

    /**
     * Distance from pivot to the finger at the last accepted scale step; the next scale factor is
     * the current distance divided by this.
     */
    private var lastDistance = 0f//上次两点的距离
    /**
     * Bounds on distance-to-pivot divided by maxRadius (not on the matrix scale itself); setData
     * recomputes both for each bitmap.
     */
    private var maxScale2 = 1.2f
    private var minScale = 0.5f
    /**
     * Captured inside setData's posted block, so they reflect the view size at that time; dragging
     * clamps against them.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * Pixel sizes of the decoded frame and handle bitmaps, used to centre the hit rectangles on
     * the mapped corners.
     */
    private var frameWidth: Int = 0
    private var frameHeight: Int = 0
    private var scaleHandleWidth: Int = 0
    private var scaleHandleHeight: Int = 0
    private var handleWidth: Int = 0
    private var handleHeight: Int = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /**
     * Half the bitmap's diagonal in bitmap pixels; for a 400x200 bitmap this is hypot(400,200)/2 ≈
     * 223.6.
     */
    private var maxRadius = 0.0

    private var operationListener: OperationListener? = null

    private var signBean: RCSignBean? = null

    /**
     * Supplies the elevation used when entering edit mode; without it 1f is used.
     */
    var elvProvider: ElevationProvider? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Needs setData to have run first: the edit-mode branch dereferences the decoded frame and
     * handle bitmaps with !!.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val bitmap = sourceBitmap ?: return

        // 获取当前的缩放和旋转变换
        val values = FloatArray(9)
        matrix.getValues(values)

        // Each corner is the bitmap corner (x,y) mapped as x' = scaleX*x + skewX*y + transX and y'
        // = skewY*x + scaleY*y + transY. With scale 0.3, no rotation, translate (840,1500) and a
        // 400x200 bitmap, topLeft is (840,1500) and bottomRight is (960,1560).
        val topLeft = values[Matrix.MTRANS_X] + (0f * values[Matrix.MSCALE_X] + 0f * values[Matrix.MSKEW_X]) to
                values[Matrix.MTRANS_Y] + (0f * values[Matrix.MSKEW_Y] + 0f * values[Matrix.MSCALE_Y])

        val topRight = values[Matrix.MTRANS_X] + (bitmap.width * values[Matrix.MSCALE_X] + 0f * values[Matrix.MSKEW_X]) to
                values[Matrix.MTRANS_Y] + (bitmap.width * values[Matrix.MSKEW_Y] + 0f * values[Matrix.MSCALE_Y])

        val bottomLeft = values[Matrix.MTRANS_X] + (0f * values[Matrix.MSCALE_X] + bitmap.height * values[Matrix.MSKEW_X]) to
                values[Matrix.MTRANS_Y] + (0f * values[Matrix.MSKEW_Y] + bitmap.height * values[Matrix.MSCALE_Y])

        val bottomRight = values[Matrix.MTRANS_X] + (bitmap.width * values[Matrix.MSCALE_X] + bitmap.height * values[Matrix.MSKEW_X]) to
                values[Matrix.MTRANS_Y] + (bitmap.width * values[Matrix.MSKEW_Y] + bitmap.height * values[Matrix.MSCALE_Y])

        // 保存画布状态
        canvas.save()
        canvas.drawBitmap(bitmap, matrix, null)
        // frameWidth/2 uses integer division, so a 45 px frame spans 22 px on each side of the
        // corner.
        boundsRect!!.apply {
            left = (topLeft.first - frameWidth / 2).toInt()
            right = (topLeft.first + frameWidth / 2).toInt()
            top = (topLeft.second - frameHeight / 2).toInt()
            bottom = (topLeft.second + frameHeight / 2).toInt()
        }

        // rotateHandleRect sits on the top-right corner, deleteHandleRect on the bottom-left and
        // scaleHandleRect on the bottom-right; only scaleHandleRect and boundsRect are hit-tested
        // in onTouchEvent.
        rotateHandleRect!!.apply {
            left = (topRight.first - handleWidth / 2).toInt()
            right = (topRight.first + handleWidth / 2).toInt()
            top = (topRight.second - handleHeight / 2).toInt()
            bottom = (topRight.second + handleHeight / 2).toInt()
        }

        deleteHandleRect!!.apply {
            left = (bottomLeft.first - handleWidth / 2).toInt()
            right = (bottomLeft.first + handleWidth / 2).toInt()
            top = (bottomLeft.second - handleHeight / 2).toInt()
            bottom = (bottomLeft.second + handleHeight / 2).toInt()
        }

        scaleHandleRect!!.apply {
            left = (bottomRight.first - scaleHandleWidth / 2).toInt()
            right = (bottomRight.first + scaleHandleWidth / 2).toInt()
            top = (bottomRight.second - scaleHandleHeight / 2).toInt()
            bottom = (bottomRight.second + scaleHandleHeight / 2).toInt()
        }
        // The border follows the mapped corners, so it rotates with the image, while the handle
        // bitmaps stay axis-aligned rectangles centred on those corners.
        if (isInEdit) {
            canvas.apply {
                drawLine(topLeft.first, topLeft.second, topRight.first, topRight.second, borderPaint!!)
                drawLine(topRight.first, topRight.second, bottomRight.first, bottomRight.second, borderPaint!!)
                drawLine(bottomLeft.first, bottomLeft.second, bottomRight.first, bottomRight.second, borderPaint!!)
                drawLine(bottomLeft.first, bottomLeft.second, topLeft.first, topLeft.second, borderPaint!!)
                drawBitmap(frameBitmap!!, null, boundsRect!!, null)
                drawBitmap(scaleHandleBitmap!!, null, scaleHandleRect!!, null)
                drawBitmap(deleteHandleBitmap!!, null, rotateHandleRect!!, null)
                drawBitmap(deleteHandleBitmap!!, null, deleteHandleRect!!, null)
            }
        }
        // 恢复画布状态
        canvas.restore()
    }


    /**
     * Only pointer index 0 is ever read, so the whole gesture is driven by the first finger.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = System.currentTimeMillis()
                // Checks run in a fixed order: the top-left frame, then the scale handle, then the
                // image body. Where areas overlap, the earlier check wins, and a frame hit never
                // starts a drag.
                val bounds = boundsRect
                val left = bounds!!.left
                val right = bounds.right
                val top = bounds.top
                val bottom = bounds.bottom
                if (event.getX(0) >= left && event.getX(0) <= right && event.getY(0) >= top && event.getY(0) <= bottom) {
                    handled = true
                    operationListener?.onSelected()
                } else {

                    // A down on the scale handle starts the scale/rotate gesture, recording the
                    // start angle, the pivot and the start distance before any move arrives.
                    if (isTouchOnScaleHandle(event)) {
                        isMultiTouch = true
                        lastAngle = getRotationAngle(event)

                        // 获取图片左上角的当前位置，结合缩放和平移
                        val values = FloatArray(9)
                        matrix.getValues(values)
                        val cx = 0f * values[Matrix.MSCALE_X] + 0f * values[Matrix.MSKEW_X] + values[Matrix.MTRANS_X]
                        val cy = 0f * values[Matrix.MSKEW_Y] + 0f * values[Matrix.MSCALE_Y] + values[Matrix.MTRANS_Y]

                        // 旋转中心取图片左上角与触点的中点
                        val centerX = (cx + event.getX(0)) / 2
                        val centerY = (cy + event.getY(0)) / 2
                        // Example: top-left at (840,1500) and touch at (960,1560) give pivot
                        // (900,1530).
                        pivot.set(centerX, centerY)
                        lastDistance = getDistanceToPivot(event)
                        handled = true
                    } else {
                        val values = FloatArray(9)
                        matrix.getValues(values)

                        val bitmap = sourceBitmap
                        // Corners are listed in ring order: top-left, top-right, bottom-right,
                        // bottom-left. The side lengths below depend on this order.
                        if (bitmap != null) {
                            // 计算图片的四个角的坐标
                            val left_top = bitmap.let {
                                values[Matrix.MTRANS_X] + (0f * values[Matrix.MSCALE_X] + 0f * values[Matrix.MSKEW_X])
                            } to bitmap.let {
                                values[Matrix.MTRANS_Y] + (0f * values[Matrix.MSKEW_Y] + 0f * values[Matrix.MSCALE_Y])
                            }
                            val right_top = bitmap.width.let {
                                values[Matrix.MTRANS_X] + (it * values[Matrix.MSCALE_X] + 0f * values[Matrix.MSKEW_X])
                            } to bitmap.width.let {
                                values[Matrix.MTRANS_Y] + (it * values[Matrix.MSKEW_Y] + 0f * values[Matrix.MSCALE_Y])
                            }
                            val left_bottom = bitmap.height.let {
                                values[Matrix.MTRANS_X] + (0f * values[Matrix.MSCALE_X] + it * values[Matrix.MSKEW_X])
                            } to bitmap.height.let {
                                values[Matrix.MTRANS_Y] + (0f * values[Matrix.MSKEW_Y] + it * values[Matrix.MSCALE_Y])
                            }
                            val right_bottom = bitmap.let {
                                val it2 = bitmap.width
                                val it3 = bitmap.height
                                values[Matrix.MTRANS_X] + (it2 * values[Matrix.MSCALE_X] + it3 * values[Matrix.MSKEW_X])
                            } to bitmap.let {
                                val it2 = bitmap.width
                                val it3 = bitmap.height
                                values[Matrix.MTRANS_Y] + (it2 * values[Matrix.MSKEW_Y] + it3 * values[Matrix.MSCALE_Y])
                            }
                            val x_arr = FloatArray(4)
                            val y_arr = FloatArray(4)
                            x_arr[0] = left_top.first
                            x_arr[1] = right_top.first
                            x_arr[2] = right_bottom.first
                            x_arr[3] = left_bottom.first

                            y_arr[0] = left_top.second
                            y_arr[1] = right_top.second
                            y_arr[2] = right_bottom.second
                            y_arr[3] = left_bottom.second

                            val x = event.getX(0)
                            val y = event.getY(0)

                            // a, b, c and d are the side lengths. u, v, w and z are the distances
                            // from the touch to each corner.
                            val x2 = x_arr[0] - x_arr[1]
                            val y2 = y_arr[0] - y_arr[1]
                            val a = hypot(x2.toDouble(), y2.toDouble())
                            val x3 = x_arr[1] - x_arr[2]
                            val y3 = y_arr[1] - y_arr[2]
                            val b = hypot(x3.toDouble(), y3.toDouble())
                            val x4 = x_arr[3] - x_arr[2]
                            val y4 = y_arr[3] - y_arr[2]
                            val c = hypot(x4.toDouble(), y4.toDouble())
                            val x5 = x_arr[0] - x_arr[3]
                            val y5 = y_arr[0] - y_arr[3]
                            val d = hypot(x5.toDouble(), y5.toDouble())
                            val x6 = x - x_arr[0]
                            val y6 = y - y_arr[0]
                            val u = hypot(x6.toDouble(), y6.toDouble())
                            val x7 = x - x_arr[1]
                            val y7 = y - y_arr[1]
                            val v = hypot(x7.toDouble(), y7.toDouble())
                            val x8 = x - x_arr[2]
                            val y8 = y - y_arr[2]
                            val w = hypot(x8.toDouble(), y8.toDouble())
                            val x9 = x - x_arr[3]
                            val y9 = y - y_arr[3]
                            val z = hypot(x9.toDouble(), y9.toDouble())
                            // p1..p4 are the half-perimeters of the four triangles formed by the
                            // touch point and each side, as used by Heron's formula.
                            val p1 = (a + u + v) / 2
                            val p2 = (b + v + w) / 2
                            val p3 = (c + w + z) / 2
                            val p4 = (d + z + u) / 2

                            // 用海伦公式判断触点是否落在图片四边形内
                            val s1 = sqrt(p1 * (p1 - a) * (p1 - u) * (p1 - v))
                            val s2 = sqrt(p2 * (p2 - b) * (p2 - v) * (p2 - w))
                            val s3 = sqrt(p3 * (p3 - c) * (p3 - w) * (p3 - z))
                            val s4 = sqrt(p4 * (p4 - d) * (p4 - z) * (p4 - u))
                            // a*b is the area of the mapped rectangle. The four triangle areas add
                            // up to it only when the touch is inside; outside, they exceed it.
                            // Example: a 120x60 image touched at its centre gives 1800 four times,
                            // which equals 7200. If rounding makes a product negative, sqrt
                            // returns NaN and the comparison is false.
                            if (abs(a * b - (s1 + s2 + s3 + s4)) < 0.5) {
                                handled = true
                            }
                        }
                        // The start point is stored so the first ACTION_MOVE translates by the
                        // finger's offset from here.
                        if (handled) {
                            isDragging = true
                            lastTouchX = event.getX(0)
                            lastTouchY = event.getY(0)
                        }

                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves are ignored until a tap has put the view into edit mode.
                if (isInEdit) {
                    if (isMultiTouch) {
                        // 计算当前旋转角度与初始角度之间的差值
                        var angleDelta = (getRotationAngle(event) - lastAngle) * 2// 旋转角度差值，乘以2
                        matrix.postRotate(angleDelta, pivot.x, pivot.y)
                        lastAngle = getRotationAngle(event)
                        // 计算当前手指与中心点之间的距离
                        var scaleFactor =
                            getDistanceToPivot(event) / lastDistance // 计算缩放因子
                        // Scaling is frozen (factor 1) once the finger is within the lower bound
                        // while shrinking, or beyond the upper bound while growing. If the finger
                        // has also left the padded handle, the gesture ends for the rest of this
                        // touch.
                        if ((getDistanceToPivot(event) / maxRadius) <= minScale && scaleFactor < 1f) {
                            if (!isTouchOnScaleHandle(event)) {
                                isMultiTouch = false
                            }
                            scaleFactor = 1f
                        } else if (getDistanceToPivot(event) / maxRadius >= maxScale2 && scaleFactor > 1f) {
                            if (!isTouchOnScaleHandle(event)) {
                                isMultiTouch = false
                            }
                            scaleFactor = 1f
                        } else {
                            // lastDistance only advances on an accepted step, so while clamped the
                            // ratio is measured from the last in-range distance.
                            lastDistance = getDistanceToPivot(event)

                        }
                        matrix.postScale(
                            scaleFactor,
                            scaleFactor,
                            pivot.x,
                            pivot.y
                        ) // 基于 pivot 位置缩放
                        // Saving after every step keeps the bean's matrix equal to what is drawn.
                        saveMatrixToBean()
                        invalidate() // 触发重绘
                    } else {
                        if (isDragging) {
                            val x = event.getX(0)
                            val y = event.getY(0)
                            // The same frameWidth/2 margin is used for both axes. Example: an
                            // 800x1200 view with a 40 px frame accepts x in (20,780] and y in
                            // (20,1180].
                            var right: Int = frameWidth / 2
                            if (x > right && x <= (viewWidth - right) && y > right && y <= (viewHeight - right)) {
                                matrix.postTranslate(
                                    event.getX(0) - lastTouchX,
                                    event.getY(0) - lastTouchY
                                )
                                // Moves outside the margin do not update the last point, so the
                                // next accepted move translates by the whole offset since the last
                                // accepted point.
                                lastTouchX = event.getX(0)
                                lastTouchY = event.getY(0)
                                saveMatrixToBean()
                                invalidate() // 触发重绘
                            }
                        }
                    }
                    handled = true
                }
            }

            // Cancel ends any gesture without toggling edit mode.
            MotionEvent.ACTION_CANCEL -> {
                isMultiTouch = false
                isDragging = false
                handled = true
            }

            MotionEvent.ACTION_UP -> {
                // 检查是否为快速点击
                if (System.currentTimeMillis() - lastDownTime < 100 && isDragging) {
                    // A press inside the image body that is released within 100 ms counts as a tap
                    // and flips edit mode. Presses on the frame or on the handle never set
                    // isDragging, so they do not toggle it.
                    setInEdit(!isInEdit)
                    operationListener?.onEditStateChanged(isInEdit)
                    invalidate()
                }
                isMultiTouch = false
                isDragging = false
                handled = true
            }

            else -> {
                handled = true
            }
        }
        // Returning false on ACTION_DOWN makes Android stop delivering the rest of that gesture,
        // so with canTouch false only the down is processed.
        return handled && canTouch
    }

    /**
     * width and height are read inside the posted block rather than at call time; the coroutine
     * runs on MainScope, which is the main dispatcher.
     */
    fun setData(signBean: RCSignBean) {
        post {
            MainScope().launch {
                this@MSignView.signBean = signBean
                val bitmap = BitmapUtils.getBitmapFromPath(signBean.path)
                viewWidth = width
                viewHeight = height
                matrix.reset()
                sourceBitmap = bitmap
                var bitmapWidth = bitmap.width
                var bitmapHeight = bitmap.height
                var localWidth: Float
                var localHeight: Float
                // Limits come from the longer side, and both are measured against viewWidth.
                // Example: with viewWidth 800 and a 400x200 bitmap, minScale is 100/400 = 0.25 and
                // maxScale2 is 800/400 = 2.
                maxRadius = hypot(bitmap.width.toDouble(), bitmap.height.toDouble()) / 2
                if (bitmap.width >= bitmap.height) {
                    localWidth = (viewWidth / 8).toFloat()
                    minScale = if (bitmap.width < localWidth) {
                        1f
                    } else {
                        1 * localWidth / bitmap.width
                    }
                    maxScale2 = if ((bitmap.width) > viewWidth) {
                        1f
                    } else {
                        1 * viewWidth.toFloat() / bitmap.width
                    }
                } else {
                    // For a portrait bitmap, the height is compared against an eighth of the
                    // width. Example: with viewWidth 800 and a 300x600 bitmap, minScale ≈ 0.167
                    // and maxScale2 ≈ 1.333.
                    localHeight = (viewWidth / 8).toFloat()
                    minScale = if (bitmap.height < localHeight) {
                        1f
                    } else {
                        1 * localHeight / bitmap.height
                    }
                    maxScale2 = if ((bitmap.height) > viewWidth) {
                        1f
                    } else {
                        1 * viewWidth.toFloat() / bitmap.height
                    }
                }

                // Handle sizes come from the decoded resources. A failed decode leaves the
                // previous size unchanged because of the ?. calls.
                frameBitmap = BitmapFactory.decodeResource(resources, R.drawable.rotate_view_frame)
                scaleHandleBitmap = BitmapFactory.decodeResource(resources, R.drawable.edit_scale_handle)
                deleteHandleBitmap = BitmapFactory.decodeResource(resources, R.drawable.label_icon_delete)
                frameBitmap?.apply {
                    this@MSignView.frameWidth = (1F * width).toInt()
                    this@MSignView.frameHeight = (1F * height).toInt()
                }
                scaleHandleBitmap?.apply {
                    this@MSignView.scaleHandleWidth = (1F * width).toInt()
                    this@MSignView.scaleHandleHeight = (1F * height).toInt()
                }
                deleteHandleBitmap?.apply {
                    this@MSignView.handleWidth = (1F * width).toInt()
                    this@MSignView.handleHeight = (1F * height).toInt()
                }

                // A bean with no saved matrix gets the default placement. Otherwise its stored 9
                // values are restored, and only the scale limits are recomputed.
                if (signBean.floatArray == null) {
                    // 初始缩小图片并放在右下角
                    bitmapWidth = bitmap.width
                    bitmapHeight = bitmap.height
                    // Scaling around the bitmap centre keeps that centre at (width/2, height/2)
                    // after the postScale.
                    localWidth = bitmapWidth / 2F
                    localHeight = bitmapHeight / 2F
                    // 初始缩放比例，确保初始状态较小
                    matrix.postScale(initialScale, initialScale, localWidth, localHeight)
                    val tx = viewWidth.toFloat()
                    val ty = viewHeight
                    // After this translation, the image's right and bottom edges land 40 px inside
                    // the view's right and bottom. Example: a 1000x1600 view and a 400x200 bitmap
                    // give a 120x60 image spanning x 840..960 and y 1500..1560.
                    val centerX = tx - (bitmapWidth * initialScale) / 2 - localWidth
                    val centerY = ty - (bitmapHeight * initialScale) / 2 - localHeight
                    val marginBtm = 40f
                    matrix.postTranslate(centerX - marginBtm, centerY - marginBtm)
                    saveMatrixToBean()
                } else {
                    matrix.setValues(signBean.floatArray)
                }
                visibility = View.VISIBLE
                invalidate()
            }
        }
    }

    fun setOperationListener(listener: OperationListener?) {
        this.operationListener = listener
    }

    /**
     * Uses the rectangle from the last draw, padded by 20 px on every side. Example: a rect
     * spanning 100..140 accepts touches from 80 to 160.
     */
    fun isTouchOnScaleHandle(event: MotionEvent): Boolean {
        // 定义缩放手柄的点击区域比实际位置稍微大一点
        val tolerance = 20 // 容差值
        val left = scaleHandleRect!!.left - tolerance
        val top = scaleHandleRect!!.top - tolerance
        val right = scaleHandleRect!!.right + tolerance
        val bottom = scaleHandleRect!!.bottom + tolerance

        // 检查点击的坐标是否在缩放手柄的区域内
        return event.getX(0) >= left && event.getX(0) <= right &&
                event.getY(0) >= top && event.getY(0) <= bottom
    }

    /**
     * Allocates the hit rectangles up front, because onDraw and onTouchEvent dereference them with
     * !!.
     */
    private fun init() {
        boundsRect = Rect()
        scaleHandleRect = Rect()
        rotateHandleRect = Rect()
        deleteHandleRect = Rect()

        borderPaint = Paint().apply {
            color = resources.getColor(R.color.colorPrimary) // 边框颜色
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = 6f
        }
    }

    /**
     * Does nothing before setData has bound a bean. Otherwise it writes a new 9-element array of
     * the current matrix into the bean.
     */
    fun saveMatrixToBean() {
        signBean?.run {
            val values = FloatArray(9).apply {
                matrix.getValues(this)
            }
            floatArray = values
        }
    }

    /**
     * Uses the image's current top-left corner, which itself moves as the image rotates and scales
     * during the gesture.
     */
    private fun getRotationAngle(event: MotionEvent): Float {
        // 获取图片左上角的当前位置，结合缩放和平移
        val values = FloatArray(9)
        matrix.getValues(values)
        val cx = 0f * values[Matrix.MSCALE_X] + 0f * values[Matrix.MSKEW_X] + values[Matrix.MTRANS_X]
        val cy = 0f * values[Matrix.MSKEW_Y] + 0f * values[Matrix.MSCALE_Y] + values[Matrix.MTRANS_Y]

        // 计算手指与图片左上角的角度
        val deltaX: Float = event.getX(0) - cx
        val deltaY: Float = event.getY(0) - cy
        // atan2 gives a result in -180..180 degrees, with y growing downward, so a larger angle
        // means clockwise on screen.
        return Math.toDegrees(atan2(deltaY.toDouble(), deltaX.toDouble())).toFloat()
    }

    /**
     * Straight-line distance from the first pointer to pivot, in view pixels.
     */
    private fun getDistanceToPivot(event: MotionEvent): Float {
        return Math.hypot(
            (event.getX(0) - pivot.x).toDouble(),
            (event.getY(0) - pivot.y).toDouble()
        ).toFloat()
    }

    interface OperationListener {
        fun onSelected()
        fun onEditStateChanged(isEditing: Boolean)
    }

    /**
     * Entering edit mode raises elevation and records it in the bean as elf. Leaving only redraws;
     * the raised elevation stays.
     */
    fun setInEdit(isInEdit: Boolean) {
        this.isInEdit = isInEdit
        if (isInEdit) {
            elevation = elvProvider?.getTargetElevation() ?: 1f
            signBean?.elf = elevation
        } else {
            // Redraws so the border and handles disappear now that isInEdit is false.
            invalidate()
        }
    }

    interface ElevationProvider {
        fun getTargetElevation(): Float
    }
}
