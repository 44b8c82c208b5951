/*
 * Stores a width (default -1), a height (default 14) and a Paint, passing adapter and position to
 * BaseDrawable.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Paint

class ShapeDrawable(adapter: BaseListAdapter<*>, x: Int = 0, y: Int = 0, val width: Int = -1, val height: Int = 14) : BaseDrawable(adapter, x, y) {
    val paint = Paint()
}
