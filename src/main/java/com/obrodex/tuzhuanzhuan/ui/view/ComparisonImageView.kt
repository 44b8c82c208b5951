/*
 * Shows a before/after comparison: the left part of the origin bitmap and the right part of the
 * repaired bitmap, split at a vertical white divider with a handle at its middle. Bitmaps come
 * from XML attributes, from drawable resources through applyCachedBitmaps, or from file paths
 * through setData. On a cache miss or new data the view clears initialized and requests layout.
 * Once it has a nonzero size, onSizeChanged or onLayout calls rebuildBitmaps, which redraws both
 * images at view size and caches them softly by resource id. onTouch changes splitRatio, which
 * onDraw reads to place both halves, the divider and the handle.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.FragmentUtils.withIoContext
import java.lang.ref.SoftReference
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@SuppressLint("UseCompatLoadingForDrawables")
class ComparisonImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context, attrs, defStyleAttr), View.OnTouchListener {


    /**
     * Read only by rebuildBitmaps. When true, the origin keeps its size relative to the repaired
     * image and is centered on a light grey background. Otherwise it is stretched to the full view
     * width.
     */
    var keepOrigin = false

    // 初始化
    private var initialized = false
    /**
     * Resource ids that the next rebuildBitmaps uses as cache keys. They are null for file-based
     * data, so nothing is cached then.
     */
    private var pendingOriginResId: Int? = null
    private var pendingRepairResId: Int? = null

    // 原图矩形
    private val originDstRect = Rect()

    // 重绘图矩形
    private val repairedDstRect = Rect()

    // 原图截取矩形
    private val originSrcRect = Rect()

    // 重绘图截取矩形
    private val repairedSrcRect = Rect()

    // 中间的拖动旋钮
    private val handleRect = Rect()

    // 绘制Bitmap用的Paint
    private val bitmapPaint = Paint()

    // 绘制线条用的Paint
    private val linePaint = Paint()

    // 分割线
    private val dividerPoints = FloatArray(4)

    // 分割线位置，0是左边，1是右边
    private var splitRatio: Float = 0.5f

    // 分割线线宽
    private val dividerWidth: Float = 5f

    // 拖动控钮图片
    private var handleBitmap: Bitmap

    // Bitmap Cache用的柔引用
    private val bitmapCache = HashMap<Int, SoftReference<Bitmap>>()

    // 触摸角度
    private val angleThreshold = 50

    // 边框Bitmap
    private var frameBitmap: Bitmap
    private var badgeBitmap: Bitmap

    // 修复图片
    private var repairedBitmap: Bitmap? = null

    // 原图
    private var originBitmap: Bitmap? = null

    // 触摸Y位置
    private var lastTouchY: Float = 0.toFloat()

    // 触摸X位置
    private var lastTouchX: Float = 0.toFloat()

    // 是否事件拦截
    private var isDragging = false


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Bitmaps given in XML are not yet view-sized, so onDraw only works correctly after the first
     * rebuildBitmaps replaces them.
     */
    init {
        setOnTouchListener(this)
        val drawable = resources.getDrawable(R.drawable.handle, null) as BitmapDrawable

        // 初始化Bitmap
        handleBitmap = drawable.bitmap
        bitmapPaint.isFilterBitmap = true
        bitmapPaint.isAntiAlias = true

        // 初始化Paint
        linePaint.color = Color.WHITE
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.FILL
        linePaint.strokeWidth = dividerWidth

        // Index 0 supplies the repaired image and index 1 the origin. An unset attribute leaves
        // that bitmap null, and onMeasure then reports 0x0.
        val style = context.obtainStyledAttributes(attrs, R.styleable.ComparisonImageView, 0, 0)
        frameBitmap = (resources.getDrawable(R.drawable.frame_gradient_black, null) as BitmapDrawable).bitmap
        badgeBitmap = (resources.getDrawable(R.drawable.ic_double_rainbow_24, null) as BitmapDrawable).bitmap
        repairedBitmap = (style.getDrawable(0) as BitmapDrawable?)?.bitmap
        originBitmap = (style.getDrawable(1) as BitmapDrawable?)?.bitmap

        style.recycle()
    }

    /**
     * Both bitmaps are expected to be view-sized after rebuildBitmaps, so each source rectangle
     * takes the same fraction of the bitmap width as its destination takes of the view. For
     * example, with ratio 0.3 on a 1000 px view, the origin fills 0–300 and the repaired image
     * fills 300–1000.
     */
    public override fun onDraw(canvas: Canvas) {
        // 没有大小，无法绘制
        if (width == 0 || height == 0) {
            return
        }

        // 没有图片可供绘制
        if (originBitmap == null || repairedBitmap == null) {
            return
        }

        val originBitmap = originBitmap!!
        val repairedBitmap = repairedBitmap!!

        // 设置原图绘制区域
        originDstRect.left = 0
        originDstRect.top = 0
        originDstRect.bottom = measuredHeight
        originDstRect.right = (measuredWidth.toFloat() * splitRatio).toInt()

        // 按照图片长宽比例设置截取大小
        originSrcRect.left = 0
        originSrcRect.top = 0
        originSrcRect.bottom = originBitmap.height
        originSrcRect.right = (originBitmap.width.toFloat() * splitRatio).toInt()

        // 设置修复图绘制区域
        repairedDstRect.left = (measuredWidth.toFloat() * splitRatio).toInt()
        repairedDstRect.top = 0
        repairedDstRect.bottom = measuredHeight
        repairedDstRect.right = measuredWidth

        // 按照图片长宽比例设置截取大小
        repairedSrcRect.left = (repairedBitmap.width.toFloat() * splitRatio).toInt()
        repairedSrcRect.top = 0
        repairedSrcRect.bottom = repairedBitmap.height
        repairedSrcRect.right = repairedBitmap.width

        // 设置拖动控钮位置
        handleRect.left = (measuredWidth.toFloat() * splitRatio - handleBitmap.width / 2).toInt()
        handleRect.right = handleRect.left + handleBitmap.width
        handleRect.top = (this.measuredHeight / 2f - handleBitmap.height / 2).toInt()
        handleRect.bottom = handleRect.top + handleBitmap.height

        // 设置分割线端点
        dividerPoints[0] = measuredWidth.toFloat() * splitRatio
        dividerPoints[1] = 0f
        dividerPoints[2] = measuredWidth.toFloat() * splitRatio
        dividerPoints[3] = measuredHeight.toFloat()

        // 绘制原图部分和修复图部分
        canvas.drawBitmap(originBitmap, originSrcRect, originDstRect, bitmapPaint)
        canvas.drawBitmap(repairedBitmap, repairedSrcRect, repairedDstRect, bitmapPaint)

        // 绘制分割线
        canvas.drawLine(
            dividerPoints[0],
            dividerPoints[1],
            dividerPoints[2],
            dividerPoints[3],
            linePaint
        )

        // 绘制拖动控钮
        canvas.drawBitmap(handleBitmap, null, handleRect, bitmapPaint)
    }

    /**
     * Ignores the height spec and the width mode. The height is the given width scaled by the
     * repaired image's aspect ratio, e.g. width 1080 with a 2000x1500 bitmap gives 810. With no
     * bitmap the size is 0x0, so no rebuild is triggered.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val bitmap = repairedBitmap
        if (bitmap == null) {
            this.setMeasuredDimension(0, 0)
        } else {
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            val widthSize = MeasureSpec.getSize(widthMeasureSpec).toFloat()
            this.setMeasuredDimension(widthSize.toInt(), (widthSize * bitmapHeight / bitmapWidth).toInt())
        }
    }

    /**
     * Returns isDragging, so events are consumed only while the gesture counts as a horizontal
     * drag. isDragging is set true first, so DOWN and any move that no branch below decides report
     * dragging.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // 标识拖动状态
        isDragging = true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.rawX
                lastTouchY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> try {
                val newTouchX = event.rawX
                val newTouchY = event.rawY
                val deltaTouchXAbs = Math.abs(newTouchX - lastTouchX)
                val deltaTouchYAbs = Math.abs(newTouchY - lastTouchY)
                // A move with no vertical change counts as horizontal, even with no movement at
                // all. A move with only vertical change is handed back to the parent.
                if (deltaTouchYAbs == 0f) {
                    isDragging = true
                } else if (deltaTouchXAbs == 0f) {
                    isDragging = false
                } else {
                    // The angles use absolute deltas and are measured from the two axes. For
                    // dx=10, dy=5: c≈11.18, rotationB≈63° > 50, so the move counts as horizontal,
                    // and rotationA≈27°. Moves between 40° and 50° match neither and keep
                    // isDragging true.
                    val c = Math.sqrt((deltaTouchYAbs * deltaTouchYAbs + deltaTouchXAbs * deltaTouchXAbs).toDouble())
                    if (c == 0.0 || c.isNaN()) {
                        isDragging = false
                    } else {
                        val rotationA = Math.asin(deltaTouchYAbs / c) / Math.PI * 180
                        val rotationB = Math.asin(deltaTouchXAbs / c) / Math.PI * 180
                        if (rotationA.isNaN() || rotationB.isNaN()) {
                            isDragging = false
                        } else {
                            val rotationAInt = rotationA.toFloat().roundToInt()
                            val rotationBInt = rotationB.toFloat().roundToInt()
                            val isXAxisDrag = rotationBInt > angleThreshold
                            val isYAxisDrag = rotationAInt > angleThreshold
                            val isDraggingUp = newTouchY < lastTouchY && isYAxisDrag
                            val isDraggingDown = newTouchY > lastTouchY && isYAxisDrag
                            val isDraggingLeft = newTouchX < lastTouchX && isXAxisDrag
                            val isDraggingRight = newTouchX > lastTouchX && isXAxisDrag
                            if (isDraggingUp) {
                                isDragging = false
                            } else if (isDraggingDown) {
                                isDragging = false
                            } else if (isDraggingLeft) {
                                isDragging = true
                            } else if (isDraggingRight) {
                                isDragging = true
                            }
                        }
                    }
                }
                // While a horizontal drag is active, the parent is stopped from intercepting.
                // During vertical moves it may intercept, for example to scroll.
                v.parent?.requestDisallowInterceptTouchEvent(isDragging)
                if (isDragging) {
                    // 获取增加值
                    val addedValue = newTouchX - lastTouchX

                    // 计算分割线新位置
                    var sum: Float = splitRatio * measuredWidth + addedValue
                    if (sum >= 0 || sum <= measuredWidth) {
                        splitRatio = sum / measuredWidth
                        if (splitRatio < 0) {
                            splitRatio = 0F
                        }
                        if (splitRatio > 1F) {
                            splitRatio = 1F
                        }
                        invalidate()
                    }

                    // The last touch point advances only while dragging. After a rejected move,
                    // the next delta is therefore measured from the older point.
                    lastTouchY = newTouchY
                    lastTouchX = newTouchX
                }
            } catch (e: Exception) {
                e.printStackTrace()
                isDragging = false
            }
            else -> {
            }
        }


        // 拖动状态
        return isDragging
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * The rebuild must wait for a real size, because rebuildBitmaps creates bitmaps at the
     * measured size. Either this method or onLayout may come first, and initialized makes the
     * rebuild run once per new data.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0 && !initialized) {
            initialized = true
            rebuildBitmaps(pendingOriginResId, pendingRepairResId)
            invalidate()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (measuredWidth > 0 && measuredHeight > 0 && !initialized) {
            initialized = true
            rebuildBitmaps(pendingOriginResId, pendingRepairResId)
            invalidate()
        }
    }

    /**
     * If both soft references still hold view-sized bitmaps from an earlier rebuild, they are
     * reused without rebuilding. Otherwise the raw drawables are loaded, the ids are kept as cache
     * keys, and initialized is cleared so the next layout rebuilds.
     */
    fun applyCachedBitmaps(originResId: Int, repairResID: Int) {
        val res1 = bitmapCache[originResId]?.get() != null
        val res2 = bitmapCache[repairResID]?.get() != null

        if (res1 && res2) {
            originBitmap = bitmapCache[originResId]?.get()
            repairedBitmap = bitmapCache[repairResID]?.get()

            requestLayout()
        } else {
            // 初始化Bitmap
            originBitmap = (resources.getDrawable(originResId, null) as BitmapDrawable).bitmap
            repairedBitmap = (resources.getDrawable(repairResID, null) as BitmapDrawable).bitmap
            pendingOriginResId = originResId
            pendingRepairResId = repairResID
            initialized = false
            requestLayout()
        }
    }

    /**
     * Does nothing when the view has no lifecycle owner. Decoding runs inside withIoContext, then
     * the fields are set after it returns. decodeFile returns null on failure, which leaves the
     * view measured 0x0.
     */
    fun setData(originPhoto: String, repairedPhoto: String, keepOrigin: Boolean) {
        findViewTreeLifecycleOwner()?.run {
            lifecycleScope.launch {
                var newOrigin: Bitmap? = null
                var newRepaired: Bitmap? = null
                withIoContext {

                    // 初始化Bitmap
                    newOrigin = BitmapFactory.decodeFile(originPhoto)
                    newRepaired = BitmapFactory.decodeFile(repairedPhoto)
                }
                originBitmap = newOrigin
                repairedBitmap = newRepaired
                this@ComparisonImageView.keepOrigin = keepOrigin
                pendingOriginResId = null
                pendingRepairResId = null
                initialized = false
                requestLayout()
            }
        }

    }

    /**
     * Returns early until both bitmaps exist and the view is measured. It replaces both fields, so
     * it expects unscaled source bitmaps.
     */
    fun rebuildBitmaps(originResId: Int?, repairResID: Int?) {
        try {
            if (originBitmap == null || repairedBitmap == null || measuredWidth <=0 || measuredHeight <= 0) {
                return
            }

            val originBitmap = originBitmap!!
            val repairedBitmap = repairedBitmap!!

            // 分别获取原图和修复图的压缩比
            val compression = repairedBitmap.width / originBitmap.width.toFloat()
            val repairCompression = measuredWidth.toFloat() / repairedBitmap.width

            // 缩放矩阵，先用于修复图，再叠加原图比例用于原图
            val originMatrix = Matrix()
            originMatrix.postScale(repairCompression, repairCompression)

            // 创建缩放图片并绘制
            val newRepairedBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            val newRepairedCanvas = Canvas(newRepairedBitmap)
            newRepairedCanvas.drawBitmap(repairedBitmap, originMatrix, bitmapPaint)
            // The badge is drawn at its own size in the top-right corner of the repaired image.
            newRepairedCanvas.drawBitmap(badgeBitmap, measuredWidth.toFloat() - badgeBitmap.width, 0F, bitmapPaint)
            newRepairedCanvas.save()
            this.repairedBitmap = newRepairedBitmap

            if (repairResID != null) {
                bitmapCache[repairResID] = SoftReference(newRepairedBitmap)
            }

            val newOriginBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            val newOriginCanvas = Canvas(newOriginBitmap)
            // With the numbers above, w = 1000/4 = 250, so the origin is drawn 250 px wide and
            // centered. This shows it at its size relative to the repaired image.
            if (keepOrigin) {
                newOriginCanvas.drawColor(Color.parseColor("#EEEEEE"))
                val w = measuredWidth / compression
                val h = measuredHeight / compression
                val scaleOriginBitmap = Bitmap.createScaledBitmap(originBitmap, w.toInt(), h.toInt(), false)
                this.originBitmap = scaleOriginBitmap
                newOriginCanvas.drawBitmap(scaleOriginBitmap, (measuredWidth - w) / 2F, (measuredHeight - h) / 2F, bitmapPaint)
            } else {
                // 在修复图缩放基础上叠加原图比例
                originMatrix.postScale(compression, compression)
                newOriginCanvas.drawBitmap(originBitmap, originMatrix, bitmapPaint)
            }
            // The frame is drawn at its own size from the top-left, over whichever origin image
            // was drawn.
            newOriginCanvas.drawBitmap(frameBitmap, 0F, 0F, bitmapPaint)
            newOriginCanvas.save()

            this.originBitmap = newOriginBitmap

            if (originResId != null) {
                bitmapCache[originResId] = SoftReference(newOriginBitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
