/*
 * Builds a horizontal row in code: a square back icon, a title taking the remaining width, and an
 * empty square of the same size.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obrodex.tuzhuanzhuan.R

/** The title bar a page's layout holds as `titleBar`: the back icon (backView) and the title. */
class BackTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField val backView = ImageView(context)
    @JvmField val titleView = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // 48dp in pixels, e.g. 144 px at density 3, with a quarter of it, 36 px, as icon padding.
        val size = (48 * resources.displayMetrics.density).toInt()
        backView.setImageResource(R.drawable.black_back)
        backView.setPadding(size / 4, size / 4, size / 4, size / 4)
        addView(backView, LayoutParams(size, size))
        titleView.gravity = Gravity.CENTER
        titleView.textSize = 17f
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // This empty view matches the back icon's width, so the title stays centred in the bar.
        addView(android.view.View(context), LayoutParams(size, size))
    }
}
