package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleConvertOcrFragment

/** Lets a page of the convert grid be picked up for dragging: starts the drag on its row when it is on screen. */
class RecordClickHandler(
    val fragment: MultipleConvertOcrFragment,
    val binding: MultipleConvertOcrBinding,
    val itemTouchHelper: PageItemTouchHelper
) : SelectionFilter<RCOcrResultBean> {

    override fun filter(data: RCOcrResultBean, position: Int, adapterPosition: Int): Boolean {
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(adapterPosition) ?: return false
        itemTouchHelper.startDrag(holder)
        return true
    }
}
