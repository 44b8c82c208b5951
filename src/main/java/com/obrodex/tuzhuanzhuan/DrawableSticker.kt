package com.obrodex.tuzhuanzhuan

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/** A sticker showing a drawable (a picked image, or a control icon) at its intrinsic size. */
open class DrawableSticker(val drawable: Drawable) : Sticker() {
    override val width: Int get() = drawable.intrinsicWidth.coerceAtLeast(1)
    override val height: Int get() = drawable.intrinsicHeight.coerceAtLeast(1)

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
    }
}
