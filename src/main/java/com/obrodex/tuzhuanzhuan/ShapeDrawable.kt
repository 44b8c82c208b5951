package com.obrodex.tuzhuanzhuan

import android.graphics.Paint

class ShapeDrawable(adapter: BaseListAdapter<*>, x: Int, y: Int, val width: Int, val height: Int) : BaseDrawable(adapter, x, y) {
    /**
     * One default Paint per drawable; width and height are fixed at construction.
     */
    val paint = Paint()
}
