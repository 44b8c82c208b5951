package com.obrodex.tuzhuanzhuan.ui.view.sticker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Sticker layer of the watermark editor (add_watermark_image). Only what the binding uses is here:
 * the view itself; the sticker operations come with the watermark screen that calls them.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
