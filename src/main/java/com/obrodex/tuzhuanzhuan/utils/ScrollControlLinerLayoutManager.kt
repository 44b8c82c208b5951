/*
 * A LinearLayoutManager whose horizontal and vertical scrolling can be switched off at runtime
 * through two flags, each ANDed with the base class orientation check.
 */
package com.obrodex.tuzhuanzhuan.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollControlLinerLayoutManager(
    context: Context?
) : LinearLayoutManager(context) {

    var horizontalScrollEnabled = true

    var verticalScrollEnabled = true

    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally() && horizontalScrollEnabled
    }

    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically() && verticalScrollEnabled
    }
}
