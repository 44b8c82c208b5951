/*
 * A ScrollView whose scrolling can be switched off: while canScroll is false it neither intercepts
 * nor consumes touches, so child views and the parent receive them instead.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView : ScrollView {
  /**
   * Read on every touch event, so a change takes effect from the next event without any other
   * call.
   */
  var canScroll = true
  constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
  constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return if(canScroll) {
      super.onInterceptTouchEvent(ev)
    } else false
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    return if(canScroll) {
      super.onTouchEvent(ev)
    } else false
  }
}
