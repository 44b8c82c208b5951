/*
 * Keeps at most one entry in items, the currently selected value. View type 1 uses the
 * item_selected layout and any other type uses item_not_selected. Neither holder binds any data.
 */
package com.obrodex.tuzhuanzhuan

import android.view.ViewGroup
import com.fenvalix.adapter.BaseViewHolder

/**
 * 单选列表适配器
 *
 * 支持选中态与非选中态不同布局展示。
 */
class SingleChoiceAdapter : FirstElementList<Int>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Int> {
        return when (viewType) {
            1 -> object : BaseViewHolder<Int>(R.layout.item_selected, parent) {
                override fun onBind(data: Int, position: Int, viewType: Int) {
                }
            }
            else -> object : BaseViewHolder<Int>(R.layout.item_not_selected, parent) {
                override fun onBind(data: Int, position: Int, viewType: Int) {
                }
            }
        }
    }

    /**
     * 选中指定项
     *
     * @param selectedItem 需要选中的项
     */
    fun selectItem(selectedItem: Int) {
        val selected = firstOrNull()
        // Selecting the value that is already selected changes nothing.
        if (selected == null || selected != selectedItem) {
            items.clear()
            items.add(selectedItem)
            // An empty list reports an insertion at 0; otherwise the single row is reported as
            // changed, so the first selection shows as an insert.
            if (selected == null) notifyItemInserted(0) else notifyItemChanged(0, null)
        }
    }

    /**
     * Every position gets the selected value as its id, or 0 when nothing is selected.
     */
    override fun getItemId(position: Int): Int {
        return firstOrNull() ?: 0
    }
}
