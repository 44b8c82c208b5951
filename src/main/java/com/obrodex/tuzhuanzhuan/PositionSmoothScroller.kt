package com.obrodex.tuzhuanzhuan

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth-scrolls a list just far enough to bring the target item fully into view. */
class PositionSmoothScroller(context: Context?) : LinearSmoothScroller(context)
