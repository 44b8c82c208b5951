package com.obrodex.tuzhuanzhuan

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper

/** Starts dragging the page of the split screen's grid that was long-pressed. */
class PageSelectBinder(val binding: FragmentPdfSplitBinding, val touchHelper: ItemTouchHelper) {
    fun startDrag(itemView: View) {
        binding.rvPages.findContainingViewHolder(itemView)?.let { touchHelper.startDrag(it) }
    }
}
