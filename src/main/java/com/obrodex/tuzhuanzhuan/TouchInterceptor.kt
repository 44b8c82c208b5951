package com.obrodex.tuzhuanzhuan

import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

/** Keeps a popup open on touches outside its content by consuming them before the popup dismisses itself. */
class TouchInterceptor(private val popup: PopupWindow) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val content = popup.contentView ?: v
        val outside = event.x < 0 || event.y < 0 || event.x >= content.width || event.y >= content.height
        return event.action == MotionEvent.ACTION_OUTSIDE || (event.action == MotionEvent.ACTION_DOWN && outside)
    }
}
