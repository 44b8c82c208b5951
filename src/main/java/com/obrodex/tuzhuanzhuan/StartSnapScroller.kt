package com.obrodex.tuzhuanzhuan

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls smoothly until the target row stands at the top of the list. */
class StartSnapScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
