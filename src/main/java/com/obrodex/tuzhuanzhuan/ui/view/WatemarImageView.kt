package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Image of the watermark editor (add_watermark_image) under its watermark layer. */
class WatemarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Told the size the image takes on screen (WatermarkOffsetListener). */
    interface SizeListener {
        fun onResize(width: Int, height: Int)
    }

    private var sizeListener: SizeListener? = null

    fun setOnsizechanged(listener: SizeListener) {
        sizeListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeListener?.onResize(w, h)
    }
}
