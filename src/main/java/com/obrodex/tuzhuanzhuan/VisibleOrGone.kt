package com.obrodex.tuzhuanzhuan

import android.view.View

/** Shows this view when [visible], else takes it out of the layout (GONE). */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows this view when [shown], else takes it out of the layout (GONE): callers pass true for the rows they use. */
fun View.setGone(shown: Boolean) {
    visibility = if (shown) View.VISIBLE else View.GONE
}
