/*
 * Subtracts the adapter's header count from a view holder's adapter position to get a data index,
 * and checks an index against the data list size.
 */
package com.obrodex.tuzhuanzhuan

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Position helpers and item-touch state for a BaseQuickAdapter.
 */
open class AdapterHelper(
    private val baseQuickAdapter: BaseQuickAdapter<*, *>
) {
    /**
     * The callback gets this helper, and stateHelper below wraps the callback, so this field must
     * be initialised first.
     */
    var touchHelper: PageTouchCallback = PageTouchCallback(
        this
    )
    var stateHelper: PageItemTouchHelper = PageItemTouchHelper(
        touchHelper
    )
    var enabled : Boolean = true

    fun headerAdjustedPosition(viewHolder: RecyclerView.ViewHolder): Int {
        // For example, adapter position 3 with one header gives index 2, and a header row gives a
        // negative index.
        return viewHolder.adapterPosition - baseQuickAdapter.headerLayoutCount
    }

    fun isValidPosition(position: Int): Boolean {
        return position in 0 until baseQuickAdapter.data.size
    }
}
