/*
 * An image view that, in edit mode, draws a border, and also draws the location_close bitmap in
 * its top-left corner when canDelete is true. The two-argument constructor first delegates to the
 * three-argument one, which sets up the border paint. It then decodes the bitmaps, records the
 * icon size, and pads the image by half that size, leaving room around it for the icon and border.
 * setEdit only stores the flag and does not trigger a redraw by itself.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obrodex.tuzhuanzhuan.R

class DragView : AppCompatImageView {

    var iconBitmap: Bitmap? = null
    var altBitmap: Bitmap? = null
    private var editMode = false
    var iconWidth = 0
    var iconHeight = 0

    val iconRect = RectF()
    var canDelete = true

    val borderWidth = 4f
    private val borderPaint by lazy { Paint() }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        iconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.location_close)
        altBitmap = BitmapFactory.decodeResource(resources, R.mipmap.location_close_alt)

        if(iconBitmap != null) {
            iconWidth = iconBitmap!!.width
            iconHeight = iconBitmap!!.height
        }
        if(altBitmap != null) {
            val altImageWidth = altBitmap!!.width
            val altImageHeight = altBitmap!!.height
        }

        // With an icon 40 pixels wide, the padding is 20 on each side.
        setPadding(iconWidth / 2, iconHeight / 2, iconWidth / 2, iconWidth / 2)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        borderPaint.color = Color.parseColor("#303F9F")
        borderPaint.isAntiAlias = true
        borderPaint.isDither = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
    }

    fun setEdit(edit: Boolean) {
        editMode = edit
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if(editMode) {
            // The border is inset by half the icon width on every side, the same amount as the
            // padding.
            canvas.drawRect(iconWidth / 2f, iconWidth / 2f, (width - iconWidth / 2).toFloat(), (height - iconWidth / 2).toFloat(), borderPaint)
            if(canDelete) {
                iconRect.apply {
                    left = 0f
                    right = iconWidth.toFloat()
                    top = 0f
                    bottom = iconHeight.toFloat()
                }
                iconBitmap?.let {
                    canvas.drawBitmap(it, null, iconRect, null)
                }
            }
        }
    }
}
