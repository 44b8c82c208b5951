package com.obrodex.tuzhuanzhuan

import androidx.recyclerview.widget.RecyclerView

/** The decorations of a tool group in a shared grid list: spacing between its cells, and its white card. */
object RecyclerDecorationHelper {
    /** spacing of `size` between the group's cells, drawn in no colour */
    fun addDecoration(recyclerView: RecyclerView, vm: BaseListAdapter<*>, size: Int) {
        recyclerView.addItemDecoration(GridDividerItemDecoration2(vm, size, 0).apply {
            dividerColor = 0
            dividerPaint.color = dividerColor
        })
    }

    /** the white card behind the group */
    fun addDecorationDefault(recyclerView: RecyclerView, vm: BaseListAdapter<*>) {
        recyclerView.addItemDecoration(ShapeDrawable(vm))
    }
}
