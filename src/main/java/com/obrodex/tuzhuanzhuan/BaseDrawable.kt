package com.obrodex.tuzhuanzhuan

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A decoration of the rows of one adapter group in a MultiTypeAdapter list: each row of the group is
 * inset by x on the sides and y above and below.
 */
open class BaseDrawable(val adapter: BaseListAdapter<*>, val x: Int, val y: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val list = parent.adapter as? MultiTypeAdapter
        if (position >= 0 && list != null && list.helper.findGroup(position) === adapter) {
            outRect.set(x, y, x, y)
        }
    }
}
