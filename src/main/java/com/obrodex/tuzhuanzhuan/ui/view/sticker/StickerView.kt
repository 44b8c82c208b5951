/*
 * Paints its children, then each sticker through its own matrix in list order, then the corner
 * icons of the sticker held in handlingSticker. A touch-down picks a corner icon of that sticker,
 * or else the topmost sticker under the finger. It records the matrix, centre, distance and angle
 * the gesture starts from. Moves then go to the icon or translate the recorded matrix, and the up
 * event ends the gesture through the icon or the listener.
 */
package com.obrodex.tuzhuanzhuan.ui.view.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.obrodex.tuzhuanzhuan.Sticker
import com.obrodex.tuzhuanzhuan.StickerIconDrawable
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Sticker layer of the watermark editor (add_watermark_image): draws each sticker at its matrix over its
 * children. Unless locked, a finger drags the sticker under it; the control icons (drawn at the corners of
 * the touched sticker when drawIcons is on) hand their touches to their listeners (scale/rotate, flip).
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerClicked(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
        fun onStickerDragFinished(sticker: Sticker)
        fun onStickerTouchedDown(sticker: Sticker)
        fun onStickerZoomFinished(sticker: Sticker)
        fun onStickerFlipped(sticker: Sticker)
        fun onStickerDoubleTapped(sticker: Sticker)
    }

    /**
     * Later entries are painted over earlier ones, and hit-testing searches from the end, so the
     * last added sticker wins.
     */
    private val stickers = mutableListOf<Sticker>()
    var icons: List<StickerIconDrawable> = emptyList()
    var locked = false
    var stickerListener: OnStickerOperationListener? = null
    private var drawIcons = true

    /**
     * This is the sticker whose icons are drawn and which the next drag moves. addSticker and
     * touch-down set it; createBitmap clears it, and so does a touch-down that misses every icon
     * and sticker.
     */
    @JvmField var handlingSticker: Sticker? = null
    private var currentIcon: StickerIconDrawable? = null
    @JvmField val midPoint = PointF()
    @JvmField val centerPoint = PointF()
    @JvmField val oldMatrix = Matrix()
    @JvmField val tempMatrix = Matrix()
    @JvmField var oldDistance = 0f
    @JvmField var oldRotation = 0f
    private var downX = 0f
    private var downY = 0f

    val stickerCount: Int get() = stickers.size

    init {
        setWillNotDraw(false)
    }

    fun setDrawIcons(draw: Boolean) {
        drawIcons = draw
        invalidate()
    }

    fun addSticker(sticker: Sticker) {
        stickers.add(sticker)
        handlingSticker = sticker
        stickerListener?.onStickerAdded(sticker)
        invalidate()
    }

    /** The layer as a bitmap of the view's size: children, then the stickers. */
    fun createBitmap(): Bitmap {
        // Clearing the held sticker first keeps the corner icons out of the picture. The size is
        // at least 1 because Bitmap.createBitmap rejects a zero width or height.
        handlingSticker = null
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        stickers.forEach { it.draw(canvas) }
        val sticker = handlingSticker ?: return
        if (!drawIcons || locked) return
        val corners = cornersOf(sticker)
        icons.forEach { icon ->
            val i = icon.iconType.coerceIn(0, 3)
            icon.matrix.setTranslate(corners[i * 2] - icon.radius, corners[i * 2 + 1] - icon.radius)
            icon.draw(canvas)
        }
    }

    private fun cornersOf(sticker: Sticker): FloatArray {
        val w = sticker.width.toFloat()
        val h = sticker.height.toFloat()
        val pts = floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h)
        sticker.matrix.mapPoints(pts)
        return pts
    }

    fun calculateDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float = hypot(x2 - x1, y2 - y1)

    fun calculateRotation(x1: Float, y1: Float, x2: Float, y2: Float): Float =
        Math.toDegrees(atan2((y2 - y1).toDouble(), (x2 - x1).toDouble())).toFloat()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While locked, touches go to FrameLayout's own handling, so stickers stay put;
        // dispatchDraw hides the icons as well.
        if (locked) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // An icon counts as hit when the finger lands within its radius of its corner, and
                // the first such icon in the list wins. Icons are only tested while drawIcons is
                // on.
                currentIcon = handlingSticker?.takeIf { drawIcons }?.let { sticker ->
                    val corners = cornersOf(sticker)
                    icons.firstOrNull { icon ->
                        val i = icon.iconType.coerceIn(0, 3)
                        calculateDistance(corners[i * 2], corners[i * 2 + 1], downX, downY) <= icon.radius
                    }
                }
                // Without an icon hit, the topmost sticker containing the point becomes the held
                // one. If none contains it, nothing is held, which also hides the icons.
                if (currentIcon == null) handlingSticker = stickers.lastOrNull { it.contains(downX, downY) }
                // Returning false when nothing is held declines the gesture, so this view receives
                // none of its later events.
                val sticker = handlingSticker ?: return false
                val center = sticker.mappedCenter()
                midPoint.set(center.x, center.y)
                oldMatrix.set(sticker.matrix)
                oldDistance = calculateDistance(midPoint.x, midPoint.y, downX, downY)
                oldRotation = calculateRotation(midPoint.x, midPoint.y, downX, downY)
                stickerListener?.onStickerTouchedDown(sticker)
                currentIcon?.onActionDown(this, event)
            }
            MotionEvent.ACTION_MOVE -> {
                val sticker = handlingSticker ?: return false
                val icon = currentIcon
                if (icon != null) {
                    icon.onActionMove(this, event)
                } else {
                    // Each move starts again from the matrix saved at touch-down. For example, a
                    // down at (100,100) and a finger now at (130,90) translate it by (30,-10),
                    // rather than adding up small steps.
                    tempMatrix.set(oldMatrix)
                    tempMatrix.postTranslate(event.x - downX, event.y - downY)
                    sticker.matrix.set(tempMatrix)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                val sticker = handlingSticker ?: return false
                val icon = currentIcon
                // An icon gesture ends in the icon's onActionUp, while a plain drag reports
                // onStickerDragFinished. Either way the icon is released, so the next touch-down
                // tests the icons afresh.
                if (icon != null) icon.onActionUp(this, event) else stickerListener?.onStickerDragFinished(sticker)
                currentIcon = null
                invalidate()
            }
        }
        return true
    }
}
