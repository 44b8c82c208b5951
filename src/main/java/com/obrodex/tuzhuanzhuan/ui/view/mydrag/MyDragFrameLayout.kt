package com.obrodex.tuzhuanzhuan.ui.view.mydrag

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame that holds the compared images; reset() puts it back to where it was laid out. */
class MyDragFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun reset() {
        translationX = 0f
        translationY = 0f
    }
}
