/*
 * Shows a picture with its OCR word boxes drawn on top, and lets the user select words and pan or
 * zoom the image. The image's on-screen placement is baseMatrix, which fits the drawable to the
 * view by scale type, followed by suppMatrix, which holds the user's zoom and pan;
 * clampDisplayMatrix keeps the image in view and records which horizontal edge it touches. setUp
 * reads the crop file's size and derives imageScale and imageRect, which anchor the OCR
 * coordinates in view space. Each onDraw maps every word's four vertexes through that scale, the
 * page rotation and suppMatrix, then stores the resulting paths in pathMap. Touches are hit-tested
 * against pathMap, so words can only be selected after at least one draw. onTouch sends one-finger
 * drags to word selection, and multi-finger drags and pinches to the matrices.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.OverScroller

import androidx.appcompat.widget.AppCompatImageView

import com.obrodex.tuzhuanzhuan.CoordinateBean
import com.obrodex.tuzhuanzhuan.MathUtils2
import com.obrodex.tuzhuanzhuan.model.bean.RCImageSize
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Registers itself as its own touch listener in init, and as a global layout listener while
 * attached, so the base matrix can be rebuilt when the view's bounds change.
 */
class BoxToChoseImageView @JvmOverloads constructor(context: Context, attr: AttributeSet?, defStyle: Int = 0) :
        AppCompatImageView(context, attr, defStyle), View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Called with whether any word is selected, after a single-pointer release and at the end of
     * setUp.
     */
    interface OnSelectChangeListener {
        fun onSelectChange(hasSelection: Boolean)
    }

    /**
     * Receives raw view coordinates, and only for confirmed taps that the photo-tap listener did
     * not consume.
     */
    interface OnViewTapListener {
        fun onViewTap(view: View?, x: Float, y: Float)
    }

    /**
     * Receives the tap position as fractions of the displayed image rectangle, each between 0 and
     * 1.
     */
    interface OnPhotoTapListener {
        fun onPhotoTap(view: View?, x: Float, y: Float)
    }

    /**
     * 通过原来的触摸位置 检测是否选中
     */
    fun selectWordsAt(ev: MotionEvent, reverse: Boolean) {
        // Hit-tests the touch point against the paths built by the last onDraw. A tap passes
        // reverse = true to toggle a word, while a drag passes false so that sweeping back and
        // forth over a word does not flip it off again.
        val v = ev.x
        val h = ev.y
        // Region works in integer pixels, so the point is truncated; for example, 10.9 becomes 10.
        val vTmp = v.toInt()
        val hTmp = h.toInt()
        val ocrBean = ocrResult
        val wordsPosition = ocrBean?.wordsPosition
        if (wordsPosition != null) {
            for ((key, value) in pathMap) {
                val bounds = RectF()
                // Region.setPath needs a clip region; clipping to the path's own bounds keeps
                // exactly the polygon's area.
                value.computeBounds(bounds, true)
                val region = Region()
                val clip = Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
                region.setPath(value, clip)
                // The loop does not stop at the first hit, so a point inside overlapping boxes
                // selects all of them. The size check skips keys that no longer index into the
                // current list.
                if (region.contains(vTmp, hTmp) && wordsPosition.size > key) {
                    if (reverse) {
                        wordsPosition[key].isSelected = !wordsPosition[key].isSelected
                    } else {
                        wordsPosition[key].isSelected = true
                    }
                }
            }
            // Redraws even when nothing was hit, so fill colours always match the selection state.
            invalidate()
        }
    }

    //是否有选中的字段
    fun hasSelection(): Boolean {
        // Returns false when there is no result, the word list is null or it is empty; otherwise
        // it stops at the first selected word.
        var hasSelection = false
        val ocrBean = ocrResult
        val wordsPosition = ocrBean?.wordsPosition
        if (wordsPosition != null && wordsPosition.isNotEmpty()) {
            for (r in wordsPosition) {
                if (r.isSelected) {
                    hasSelection = true
                    break
                }
            }
        }
        return hasSelection
    }

    /**
     * Joins the selected words in list order with no separator, and returns an empty string when
     * no word or every word is selected. For example, with three words, one or two selected give
     * their text, while zero or three give "".
     */
    fun getSelectContent(): String {
        var selectContent = ""
        val ocrBean = ocrResult
        val wordsPosition = ocrBean?.wordsPosition
        if (wordsPosition != null) {
            // Clears the bean's selectContent as a side effect; the built string is only returned,
            // never written back here.
            ocrResult?.selectContent = ""
            var count = 0
            val builder = StringBuilder()
            for (r in wordsPosition) {
                if (r.isSelected) {
                    ++count
                    builder.append(r.words)
                }
            }
            selectContent = if (count == wordsPosition.size || count == 0) {
                ""
            } else {
                builder.toString()
            }
        }
        return selectContent
    }

    /**
     * Holds the OverScroller typed as Any, so each use casts it back.
     */
    @TargetApi(9)
    inner class ScrollerHolder(context: Context?) {
        var scroller: Any? = OverScroller(context)
    }

    /**
     * Steps a fling frame by frame: each run turns the scroller's change in position into a
     * suppMatrix translation. It re-posts itself with postOnAnimation until computeScrollOffset
     * reports that the fling has finished.
     */
    inner class FlingRunner(context: Context?) : Runnable {
        val scrollerHolder: ScrollerHolder
        var lastX = 0
        var lastY = 0
        override fun run() {
            val scr = scrollerHolder.scroller as OverScroller?
            if (scr == null || !scr.computeScrollOffset()) {
                return
            }
            val nowX = (scrollerHolder.scroller as OverScroller).currX
            val nowY = (scrollerHolder.scroller as OverScroller).currY
            // Scroller positions are the negative of the image offset, so the image moves opposite
            // to them. For example, lastX 100 and currX 130 translate the image by -30.
            suppMatrix.postTranslate((lastX - nowX).toFloat(), (lastY - nowY).toFloat())
            // The matrix is applied without clamping; the fling's own min and max keep the image
            // within range.
            imageMatrix = displayMatrix
            lastX = nowX
            lastY = nowY
            postOnAnimation(this)
        }

        init {
            scrollerHolder = ScrollerHolder(context)
        }
    }

    /**
     * Scales suppMatrix by about 7% per frame around the focal point until the scale passes the
     * target, then applies one correcting factor to land on it exactly. For example, from 0.8
     * towards 1.0: 0.856, 0.916, 0.980, 1.049, then ×(1/1.049) gives 1.0.
     */
    inner class ZoomAnimator(currentZoom: Float, private val targetZoom: Float, private val focalX: Float, private val focalY: Float) : Runnable {
        private var deltaScale: Float = 1.07f
        override fun run() {
            suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY)
            refreshImageMatrix(this@BoxToChoseImageView)
            // scale reads only suppMatrix, so the target is relative to the fitted base image, not
            // to the drawable's pixels.
            val currentScale = scale
            if (deltaScale > 1f && currentScale < targetZoom || deltaScale < 1f && targetZoom < currentScale) {
                postOnAnimation(this)
            } else {
                val delta = targetZoom / currentScale
                suppMatrix.postScale(delta, delta, focalX, focalY)
                refreshImageMatrix(this@BoxToChoseImageView)
            }
        }

        init {
            // The direction is fixed once. When current equals target, 0.93 is chosen: the first
            // run shrinks the image once, and the else branch scales it straight back by 1/0.93.
            deltaScale = (if (currentZoom < targetZoom) 1.07f else 0.93f)
        }
    }

    /**
     * One object serves both the gesture detector and the scale detector; its fields hold the
     * drag-tracking state that onTouch reads and updates on every event.
     */
    inner class ZoomGestureListener(context: Context) : GestureDetector.SimpleOnGestureListener(), ScaleGestureDetector.OnScaleGestureListener {
        val scaleDetector = ScaleGestureDetector(context, this)
        val gestureDetector = GestureDetector(context, this)
        val minFlingVelocity: Float
        val touchSlop: Float
        var lastFocusX = 0f
        var lastFocusY = 0f
        var lastPointerCount = 0f
        var isDragging = false
        var velocityTracker: VelocityTracker? = null

        /**
         * Double taps are not consumed, so they start no zoom.
         */
        override fun onDoubleTap(ev: MotionEvent): Boolean {
            return false
        }

        override fun onDoubleTapEvent(ev: MotionEvent): Boolean {
            return false
        }

        override fun onLongPress(ev: MotionEvent) {
            // Long presses go to the listener stored by the overridden setOnLongClickListener, not
            // through View's own long-click handling.
            longClickListener?.onLongClick(this@BoxToChoseImageView)
        }

        override fun onSingleTapUp(ev: MotionEvent): Boolean {
            // A tap toggles the word under the finger. Returning false lets onTouch still pass the
            // event to the scale detector and the drag logic.
            selectWordsAt(ev, true)
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scaleF = scale
            val scaleFactor = detector.scaleFactor
            if (drawable != null) {
                // Stop zooming in at the max scale and zooming out below 0.75
                if (!(scaleF >= maxScale && scaleFactor > 1f) && !(scaleF <= 0.75 && scaleFactor < 1f)) {
                    // The limit is checked against the scale before this step, so one step can end
                    // past it; for example, 2.9 × 1.1 = 3.19 with maxScale 3.
                    suppMatrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                    refreshImageMatrix(this@BoxToChoseImageView)
                }
            }
            // onDraw maps the word boxes through suppMatrix, so redrawing keeps them on the zoomed
            // image.
            invalidate()
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {}
        override fun onSingleTapConfirmed(ev: MotionEvent): Boolean {
            // For example, a displayed rect with left 100 and width 400, tapped at x 300, reports
            // 0.5.
            if (photoTapListener != null) {
                val rect = displayRect
                if (rect != null) {
                    val x = ev.x
                    val y = ev.y
                    if (rect.contains(x, y)) {
                        val xPercentage = (x - rect.left) / rect.width()
                        val yPercentage = (y - rect.top) / rect.height()
                        photoTapListener?.onPhotoTap(this@BoxToChoseImageView, xPercentage, yPercentage)
                        return true
                    }
                }
            }
            // Reached when there is no photo listener, no drawable, or the tap landed outside the
            // image.
            if (viewTapListener != null) {
                viewTapListener?.onViewTap(this@BoxToChoseImageView, ev.x, ev.y)
            }
            return false
        }

        init {
            gestureDetector.setOnDoubleTapListener(this)
            // Both thresholds come scaled for the screen density.
            val configuration = ViewConfiguration.get(context)
            minFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
            touchSlop = configuration.scaledTouchSlop.toFloat()
        }
    }

    /**
     * Fired from onTouch after a single-pointer ACTION_UP and from setUp.
     */
    var onSelectChangeListener: OnSelectChangeListener? = null
    private var longClickListener: View.OnLongClickListener? = null
    private var viewTapListener: OnViewTapListener? = null
    private var photoTapListener: OnPhotoTapListener? = null
    /**
     * The bounds seen at the last layout; onGlobalLayout rebuilds the base matrix only when one of
     * them changes.
     */
    var lastTop = 0
    var lastRight = 0
    var lastBottom = 0
    var lastLeft = 0
    /**
     * Set to true by setIsZoomEnabled at the end of init.
     */
    private var zoomEnabled: Boolean = false
    // Stays false while the superclass constructor runs, before the matrices exist.
    private var viewReady = false
    /**
     * One paint is used for both fill and stroke; onDraw switches its style and colour before each
     * draw.
     */
    var paint: Paint = Paint()
    var ocrResult: RCOcrResultBean? = null
    /**
     * In source-image pixels; onDraw multiplies it by imageScale to get view pixels.
     */
    var boxPadding = 8f
    val strokeColor = Color.parseColor("#328EFF")
    /**
     * The two fill colours differ from each other only in their alpha prefix, so a selected word
     * is filled more opaquely than an unselected one.
     */
    val fillColor = Color.parseColor("#1A328EFF")
    val selectedFillColor = Color.parseColor("#99328EFF")
    /**
     * Rebuilt on every onDraw; each key is the word's index in wordsPosition.
     */
    var pathMap = mutableMapOf<Int, Path>()
    var gestureHandler: ZoomGestureListener? = null
    /**
     * View pixels per source-image pixel, computed in setUp.
     */
    var imageScale = 1f
    /**
     * The view-space rectangle, centred on displayRect, that OCR coordinates are offset from; its
     * centre is also the pivot for the page rotation.
     */
    var imageRect = RectF()
    private var flingRunner: FlingRunner? = null
    /**
     * Each setter checks min < mid < max against the other two current values before storing the
     * new one; require throws IllegalArgumentException otherwise. For example, setting maxScale to
     * 1.5 while midScale is 1.75 throws, and the old value stays.
     */
    var minScale = 1f
        set(minScale) {
            checkZoomLevels(minScale, midScale, maxScale)
            field = minScale
        }
    var midScale = 1.75f
        set(midScale) {
            checkZoomLevels(minScale, midScale, maxScale)
            field = midScale
        }
    var maxScale = 3.0f
        set(maxScale) {
            checkZoomLevels(minScale, midScale, maxScale)
            field = maxScale
        }
    /**
     * Reset and rebuilt on every draw from imageSize.angle.
     */
    private var rotateMatrix = Matrix()
    /**
     * The logical scale type used for fitting; the superclass is always kept on MATRIX.
     */
    private var scaleType: ScaleType
    val baseMatrix = Matrix()
    private val drawMatrix = Matrix()
    /**
     * User zoom and pan; it is composed after baseMatrix into drawMatrix, which is a reused output
     * object.
     */
    private val suppMatrix = Matrix()
    /**
     * Scratch rectangle returned by getRectForMatrix; each call overwrites what earlier callers
     * received.
     */
    private val displayRectF = RectF()
    private val matrixValues = FloatArray(9)
    /**
     * Written by clampDisplayMatrix and read in onTouch to decide when the parent may take over
     * the drag.
     */
    private var scrollEdge = EDGE_BOTH
    private var allowParentInterceptOnEdge = true

    /**
     * Applies the new mode at once, which resets any user zoom and pan.
     */
    fun setIsZoomEnabled(isZoomEnabled: Boolean) {
        zoomEnabled = isZoomEnabled
        applyZoomMode()
    }

    fun setAllowParentInterceptOnEdge(allowParentInterceptOnEdge: Boolean) {
        this.allowParentInterceptOnEdge = allowParentInterceptOnEdge
    }

    fun setOnPhotoTapListener(listener: OnPhotoTapListener?) {
        photoTapListener = listener
    }

    fun setOnViewTapListener(listener: OnViewTapListener?) {
        viewTapListener = listener
    }

    private fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
        require(minZoom < midZoom) { "MinZoom should be less than MidZoom" }
        require(midZoom < maxZoom) { "MidZoom should be less than MaxZoom" }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so layout callbacks arrive only while
        // the view is attached.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeGlobalOnLayoutListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        // Only entries with exactly two corners are drawn, as rectangles. They are drawn before
        // the OCR check and are not mapped through suppMatrix, so they do not follow zoom or pan.
        for (box in previewBoxes) if (box.size == 2) {
            canvas.drawRect(box[0].x.toFloat(), box[0].y.toFloat(), box[1].x.toFloat(), box[1].y.toFloat(), paint)
        }
        val ocrBean = ocrResult ?: return
        val wordsPosition = ocrBean.wordsPosition ?: return
        // For example, boxPadding 8 with imageScale 0.5 gives 4 view pixels.
        val padding: Float = boxPadding * imageScale
        // Cleared so that touches cannot hit paths from an earlier frame.
        pathMap.clear()
        val size: RCImageSize? = ocrResult?.imageSize
        rotateMatrix.reset()
        if (size != null && size.angle != 0f) {
            // Rotates by size.angle degrees around the centre of imageRect.
            rotateMatrix.postRotate(size.angle, imageRect.centerX(), imageRect.centerY())
        }
        for ((i, words) in wordsPosition.withIndex()) {
            // Words without exactly four vertexes get no path, so touches can never select them.
            if (words.vertexes_location.size != 4) {
                continue
            }
            val left = PointF()
            val top = PointF()
            val right = PointF()
            val bottom = PointF()
            // Each vertex is scaled, pushed outward by the padding towards its own corner, and
            // offset by imageRect. For example, vertex (100, 50), scale 0.5, padding 4 and
            // imageRect at (20, 30) give (66, 51).
            left.x = words.vertexes_location[0].x * imageScale - padding + imageRect.left //左上
            left.y = words.vertexes_location[0].y * imageScale - padding + imageRect.top //左上

            top.x = words.vertexes_location[1].x * imageScale + padding + imageRect.left //右上
            top.y = words.vertexes_location[1].y * imageScale - padding + imageRect.top //右上

            right.x = words.vertexes_location[2].x * imageScale + padding + imageRect.left //右下
            right.y = words.vertexes_location[2].y * imageScale + padding + imageRect.top //右下

            bottom.x = words.vertexes_location[3].x * imageScale - padding + imageRect.left //左下
            bottom.y = words.vertexes_location[3].y * imageScale + padding + imageRect.top //左下

            val points: FloatArray = floatArrayOf(left.x, left.y, top.x, top.y, right.x, right.y, bottom.x, bottom.y) //四个点

            //旋转坐标点
            canvas.save()
            // Rotation is applied first, in unzoomed view space around the imageRect centre;
            // suppMatrix then adds the same zoom and pan the image has.
            rotateMatrix.mapPoints(points)
            suppMatrix.mapPoints(points)

            // Hit-testing uses this same closed polygon, padding included, so a touch selects
            // exactly what is drawn.
            val path = Path()
            path.moveTo(points[0], points[1])
            path.lineTo(points[2], points[3])
            path.lineTo(points[4], points[5])
            path.lineTo(points[6], points[7])
            path.lineTo(points[0], points[1])
            paint.style = Paint.Style.FILL
            paint.color = if (words.isSelected) selectedFillColor else fillColor
            canvas.drawPath(path, paint)
            paint.color = strokeColor
            paint.style = Paint.Style.STROKE
            canvas.drawPath(path, paint)
            pathMap[i] = path
            canvas.restore()
        }
    }

    override fun onGlobalLayout() {
        if (zoomEnabled) {
            val top = this.top
            val right = this.right
            val bottom = this.bottom
            val left = this.left

            // We need to check whether the ImageView's bounds have changed.
            if (top != lastTop || bottom != lastBottom || left != lastLeft || right != lastRight) {
                // Update our base matrix, as the bounds have changed
                updateBaseMatrix(drawable)
                // Stored only after the base matrix is rebuilt for the new bounds.
                lastTop = top
                lastRight = right
                lastBottom = bottom
                lastLeft = left
            }
        }
    }

    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        var handled = false
        if (zoomEnabled) {
            when (ev.action) {
                // On touch down the parent is asked not to intercept, and any running fling is
                // stopped so the finger takes over.
                MotionEvent.ACTION_DOWN -> {
                    val parent = v.parent
                    parent?.requestDisallowInterceptTouchEvent(true)
                    val fling = flingRunner
                    if (fling != null) {
                        (fling.scrollerHolder.scroller as OverScroller).forceFinished(true)
                        flingRunner = null
                    }
                }
                // When a release leaves the zoom below minScale (pinching can go down to 0.75),
                // the view animates back to minScale around the image centre.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scale < minScale) {
                    val rect = displayRect
                    if (rect != null) {
                        v.post(ZoomAnimator(scale, minScale, rect.centerX(), rect.centerY()))
                        handled = true
                    }
                }
            }
            // Everything below runs only when gestureHandler is set, which init does.
            gestureHandler?.let {
                val pointerCount = ev.pointerCount
                var x = 0f
                var y = 0f
                for (i in 0 until pointerCount) {
                    x += ev.getX(i)
                    y += ev.getY(i)
                }
                // The focus is the average of all pointers; for example, fingers at x 100 and 300
                // give 200.
                val focusX = x / pointerCount
                val focusY = y / pointerCount
                val sgd = it.gestureDetector
                // If the gesture detector consumes an event, the scale and drag handling is
                // skipped for it.
                if (!sgd.onTouchEvent(ev)) {
                    it.scaleDetector.onTouchEvent(ev)
                    // When a finger is added or lifted, the focus is re-based so the averaged
                    // point does not jump and cause a sudden pan.
                    if (pointerCount.toFloat() != it.lastPointerCount) {
                        it.isDragging = false
                        it.velocityTracker?.clear()
                        it.lastFocusX = focusX
                        it.lastFocusY = focusY
                    }
                    it.lastPointerCount = pointerCount.toFloat()
                    when (ev.action) {
                        MotionEvent.ACTION_DOWN -> {
                            val velocityTracker = it.velocityTracker
                            if (velocityTracker == null) {
                                it.velocityTracker = VelocityTracker.obtain()
                            } else velocityTracker.clear()
                            it.velocityTracker?.addMovement(ev)
                            it.lastFocusX = focusX
                            it.lastFocusY = focusY
                            it.isDragging = false
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val dx = focusX - it.lastFocusX
                            val dy = focusY - it.lastFocusY
                            if (!it.isDragging) {
                                // A drag starts once the focus moves at least touchSlop; for
                                // example, with slop 16, dx 10 and dy 13 give about 16.4, which
                                // starts a drag.
                                it.isDragging = sqrt((dx * dx).toDouble() + dy * dy) >= it.touchSlop
                            }
                            if (it.isDragging) {
                                if (drawable != null) {
                                    // Only multi-finger drags pan the image; single-finger drags
                                    // select words further down.
                                    if (ev.pointerCount > 1) {
                                        suppMatrix.postTranslate(dx, dy)
                                        refreshImageMatrix(this)
                                        // Let the parent intercept when the image sits at a scroll edge
                                        if (allowParentInterceptOnEdge && !it.scaleDetector.isInProgress
                                                && (BoxToChoseImageView.EDGE_BOTH == scrollEdge || BoxToChoseImageView.EDGE_LEFT == scrollEdge && dx >= 1f
                                                        || BoxToChoseImageView.EDGE_RIGHT == scrollEdge && dx <= -1f)
                                        ) {
                                            // Hands the gesture back to the parent when the image
                                            // already touches the edge it is being dragged away
                                            // from.
                                            parent?.requestDisallowInterceptTouchEvent(false)
                                        }
                                    }
                                }
                                it.lastFocusX = focusX
                                it.lastFocusY = focusY
                                it.velocityTracker?.addMovement(ev)
                                //拖动字段
                                if (ev.pointerCount == 1) {
                                    // Selects without toggling, so each word the finger passes
                                    // over stays selected.
                                    selectWordsAt(ev, false)
                                }
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            if (it.isDragging) {
                                it.lastFocusX = focusX
                                it.lastFocusY = focusY
                                val velocityTracker = it.velocityTracker
                                if (velocityTracker != null) {
                                    velocityTracker.addMovement(ev)
                                    // Velocities are in pixels per second.
                                    velocityTracker.computeCurrentVelocity(1000)
                                    val vX = velocityTracker.xVelocity
                                    val vY = velocityTracker.yVelocity

                                    // A fling needs MathUtils2.distance of the two absolute
                                    // velocities to reach minFlingVelocity, a drawable, and more
                                    // than one pointer reported in this event.
                                    if (MathUtils2.distance(abs(vX), abs(vY)) >= it.minFlingVelocity
                                            && drawable != null && ev.pointerCount > 1) {
                                        flingRunner = FlingRunner(context)
                                        val fling = flingRunner!!
                                        val viewWidth = width
                                        val viewHeight = height
                                        // Negated because the scroller position runs opposite to
                                        // the image offset.
                                        val velocityX = (-vX).toInt()
                                        val velocityY = (-vY).toInt()
                                        val rect = displayRect
                                        if (rect != null) {
                                            // For example, an image 1200 wide in a 600-wide view
                                            // with left at -200 starts at 200, with a range of 0
                                            // to 600.
                                            val startX = Math.round(-rect.left)
                                            val minX: Int
                                            val maxX: Int
                                            if (viewWidth < rect.width()) {
                                                maxX = Math.round(rect.width() - viewWidth)
                                                minX = 0
                                            } else {
                                                // When the image fits horizontally, min and max both
                                                // equal the start, so no horizontal motion is
                                                // possible.
                                                maxX = startX
                                                minX = maxX
                                            }
                                            val startY = Math.round(-rect.top)
                                            val minY: Int
                                            val maxY: Int
                                            if (viewHeight < rect.height()) {
                                                maxY = Math.round(rect.height() - viewHeight)
                                                minY = 0
                                            } else {
                                                maxY = startY
                                                minY = maxY
                                            }
                                            fling.lastX = startX
                                            fling.lastY = startY
                                            // The scroller is started only if the start position
                                            // differs from the maximum on at least one axis.
                                            if (startX != maxX || startY != maxY) {
                                                val scr = (fling.scrollerHolder.scroller as OverScroller)
                                                scr.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0)
                                            }
                                        }
                                        // Posted even when no fling was started; the runner then
                                        // returns on its first run because the scroller is idle.
                                        post(flingRunner)
                                    }
                                }
                            }
                            if (ev.pointerCount == 1) {
                                // Listeners hear about selection changes only when a
                                // single-pointer gesture ends.
                                onSelectChangeListener?.onSelectChange(hasSelection())
                            }
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            // Resetting the count makes the next event re-base the focus; the
                            // tracker is recycled, and a new one is obtained on the next
                            // ACTION_DOWN.
                            it.lastPointerCount = 0f
                            val velocityTracker = it.velocityTracker
                            if (velocityTracker != null) {
                                velocityTracker.recycle()
                                it.velocityTracker = null
                            }
                        }
                        else -> {
                        }
                    }
                }
                // The event counts as handled whenever zoom is enabled and a gesture handler
                // exists.
                handled = true
            }
        }

        return handled
    }

    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        // Each image setter re-applies the zoom mode, so the base matrix is refitted to the new
        // drawable and user zoom is cleared.
        applyZoomMode()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyZoomMode()
    }

    override fun setImageResource(resource: Int) {
        super.setImageResource(resource)
        applyZoomMode()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        applyZoomMode()
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        // Stored for onLongPress instead of being passed to View.
        longClickListener = listener
    }

    override fun getScaleType(): ScaleType {
        // Returns the logical type, not the MATRIX type the superclass actually uses.
        return scaleType
    }

    override fun setScaleType(scaleType: ScaleType) {
        if (scaleType == ScaleType.MATRIX) {
            // MATRIX is rejected because this view manages its own image matrix.
            throw IllegalArgumentException(scaleType.name + " is not supported in ZoomImageView")
        }
        if (scaleType != this.scaleType) {
            this.scaleType = scaleType
            applyZoomMode()
        }
    }

    fun updateBaseMatrix(drawable: Drawable?) {
        if (drawable == null) {
            return
        }
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        baseMatrix.reset()
        // For example, a 1080×1920 view and a 2160×1440 drawable give widthScale 0.5 and
        // heightScale 1.33. CENTER_CROP uses 1.33, CENTER_INSIDE uses 0.5, and at 0.5 the vertical
        // offset is (1920 − 720) / 2 = 600.
        val widthScale = viewWidth / drawableWidth
        val heightScale = viewHeight / drawableHeight
        when (scaleType) {
            // CENTER only centres the drawable at its intrinsic size, without scaling.
            ScaleType.CENTER -> baseMatrix.postTranslate((viewWidth - drawableWidth) / 2F, (viewHeight - drawableHeight) / 2F)
            ScaleType.CENTER_CROP -> {
                val scale = Math.max(widthScale, heightScale)
                baseMatrix.postScale(scale, scale)
                baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F, (viewHeight - drawableHeight * scale) / 2F)
            }
            ScaleType.CENTER_INSIDE -> {
                val scale = Math.min(1.0f, Math.min(widthScale, heightScale))
                baseMatrix.postScale(scale, scale)
                baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F, (viewHeight - drawableHeight * scale) / 2F)
            }
            else -> {
                // The FIT_* types map the drawable's bounds onto the view's bounds; any other type
                // leaves baseMatrix at identity.
                val mTempSrc = RectF(0f, 0f, drawableWidth.toFloat(), drawableHeight.toFloat())
                val mTempDst = RectF(0f, 0f, viewWidth, viewHeight)
                when (scaleType) {
                    ScaleType.FIT_CENTER -> {
                        baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.CENTER)
                    }
                    ScaleType.FIT_START -> {
                        baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.START)
                    }
                    ScaleType.FIT_END -> {
                        baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.END)
                    }
                    ScaleType.FIT_XY -> {
                        baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.FILL)
                    }
                    else -> {
                    }
                }
            }
        }
        // Rebuilding the base matrix always discards the user's zoom and pan.
        suppMatrix.reset()
        imageMatrix = displayMatrix
        clampDisplayMatrix()
    }

    fun clampDisplayMatrix() {
        val rect = getRectForMatrix(displayMatrix) ?: return
        val height = rect.height()
        val width = rect.width()
        var deltaX = 0f
        var deltaY = 0f
        val viewHeight = getHeight()
        // An image shorter than the view is aligned to the top for FIT_START, the bottom for
        // FIT_END, and otherwise centred; a taller image only has a gap at its top or bottom
        // removed. For example, top 50 and height 1450 in a 1920 view shift by (1920 − 1450) / 2 −
        // 50 = 185.
        if (height <= viewHeight) {
            when (scaleType) {
                ScaleType.FIT_START -> deltaY = -rect.top
                ScaleType.FIT_END -> deltaY = viewHeight - height - rect.top
                else -> deltaY = (viewHeight - height) / 2 - rect.top
            }
        } else if (rect.top > 0) {
            deltaY = -rect.top
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom
        }
        val viewWidth = getWidth()
        if (width <= viewWidth) {
            when (scaleType) {
                ScaleType.FIT_START -> deltaX = -rect.left
                ScaleType.FIT_END -> deltaX = viewWidth - width - rect.left
                else -> deltaX = (viewWidth - width) / 2 - rect.left
            }
            // EDGE_BOTH means the image fits horizontally, EDGE_LEFT or EDGE_RIGHT means that edge
            // was pulled in, and EDGE_NONE means both sides overflow the view.
            scrollEdge = EDGE_BOTH
        } else if (rect.left > 0) {
            scrollEdge = EDGE_LEFT
            deltaX = -rect.left
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right
            scrollEdge = EDGE_RIGHT
        } else {
            scrollEdge = EDGE_NONE
        }
        // Finally actually translate the matrix
        suppMatrix.postTranslate(deltaX, deltaY)
    }

    val displayMatrix: Matrix
        get() {
            // Returns the shared drawMatrix, recomputed on every read, so a caller holding it sees
            // later changes.
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(suppMatrix)
            return drawMatrix
        }

    val displayRect: RectF?
        get() {
            // Reading displayRect clamps suppMatrix first, so a read can move the image.
            clampDisplayMatrix()
            return getRectForMatrix(displayMatrix)
        }

    private fun applyZoomMode() {
        // Skips work until init has finished setting up the matrices and the gesture handler.
        if (!viewReady) {
            return
        }
        if (zoomEnabled) {
            super.setScaleType(ScaleType.MATRIX)
            updateBaseMatrix(drawable)
        } else {
            // With zoom off, only the user's zoom and pan are cleared; the base matrix is kept.
            suppMatrix.reset()
            imageMatrix = displayMatrix
            clampDisplayMatrix()
        }
    }

    private fun getRectForMatrix(matrix: Matrix): RectF? {
        // Returns null when there is no drawable; otherwise the drawable's intrinsic bounds mapped
        // through the matrix.
        val image = drawable ?: return null
        displayRectF[0f, 0f, image.intrinsicWidth.toFloat()] = image.intrinsicHeight.toFloat()
        matrix.mapRect(displayRectF)
        return displayRectF
    }

    val scale: Float
        get() {
            suppMatrix.getValues(matrixValues)
            // Reads only the X scale; every postScale here passes equal factors for X and Y.
            return matrixValues[Matrix.MSCALE_X]
        }

    /** Paragraph and line boxes in view pixels (two corners each), outlined over the image. */
    private var previewBoxes: List<List<CoordinateBean>> = emptyList()

    fun initParagraphWordDataPreview(paragraphs: List<List<List<CoordinateBean>>>, lines: List<List<List<CoordinateBean>>>) {
        // Paragraph boxes come first, then line boxes; onDraw outlines only entries with two
        // corners.
        previewBoxes = paragraphs.flatten() + lines.flatten()
        invalidate()
    }

    fun setUp(ocrBean: RCOcrResultBean) {
        this.ocrResult = ocrBean
        val imagePath = ocrBean.cropFile
        var options: BitmapFactory.Options? = null
        try {
            options = BitmapFactory.Options()
            // Only the bounds are decoded, not the pixels. If decoding throws, nothing after it
            // runs, but ocrResult has already been replaced.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imagePath, options)
        } catch (e: Exception) {
            e.printStackTrace()
            options = null
        }

        // Needs displayRect, which is null without a drawable, so the image must be set before
        // setUp is called.
        options?.let { op ->
            displayRect?.let { displayRect ->
                val outWidth: Int = op.outWidth
                val outHeight: Int = op.outHeight

                // The scale comes from the longer side of the file. For example, a 2000×1000 crop
                // shown 1000 wide gives 0.5.
                val scale = if (outWidth >= outHeight) {
                    (displayRect.right - displayRect.left) / outWidth
                } else {
                    (displayRect.bottom - displayRect.top) / outHeight
                }


                val size = ocrBean.imageSize
                val rotateW: Float
                val rotateH: Float
                // Uses the bean's image size when it has one, otherwise the decoded file size, to
                // size imageRect.
                if (size.height != 0 && size.height != 0) {
                    rotateW = size.width * scale
                    rotateH = size.height * scale
                } else {
                    rotateW = outWidth * scale
                    rotateH = outHeight * scale
                }

                this.imageScale = scale
                // For example, a centre of (540, 960) with rotateW 1000 and rotateH 500 gives (40,
                // 710, 1040, 1210).
                this.imageRect = RectF((displayRect.centerX() - (rotateW / 2)),
                        (displayRect.centerY() - (rotateH / 2)),
                        (displayRect.centerX() + (rotateW / 2)),
                        (displayRect.centerY() + (rotateH / 2)))

                invalidate()
                // Reports the loaded result's selection state at once, before the user touches
                // anything.
                onSelectChangeListener?.onSelectChange(hasSelection())
            }
        }

    }


    companion object {
        /**
         * Values stored in scrollEdge by clampDisplayMatrix.
         */
        const val EDGE_NONE = -1
        const val EDGE_LEFT = 0
        const val EDGE_RIGHT = 1
        const val EDGE_BOTH = 2

        @JvmStatic
        fun refreshImageMatrix(view: BoxToChoseImageView) {
            view.run {
                clampDisplayMatrix()
                imageMatrix = displayMatrix
            }
        }
    }

    init {
        paint.isAntiAlias = true
        // FIT_CENTER is the default fitting; the superclass is set to MATRIX directly, which
        // avoids applyZoomMode.
        scaleType = ScaleType.FIT_CENTER
        scrollEdge = EDGE_BOTH
        super.setScaleType(ScaleType.MATRIX)
        setOnTouchListener(this)
        gestureHandler = ZoomGestureListener(getContext())
        // Zoom mode is enabled only after viewReady is set, so the first base-matrix fit actually
        // runs.
        viewReady = true
        setIsZoomEnabled(true)
    }
}
