package com.obrodex.tuzhuanzhuan

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder for a grid of rows: a dragged row is moved by the list's move listener (adapter positions).
 * Dragging starts from the list's own long press (startDrag), not from the helper's; rows are not swiped.
 * While dragEnabled is false (a recognition running) no row moves.
 */
class AdapterContracts(var viewModel: ItemMoveListener) : ItemTouchHelper.Callback() {
    interface ItemMoveListener {
        fun onMove(from: Int, to: Int)
    }

    /** an item list that redraws every row (the scanning state changed) */
    interface Scannable {
        fun refresh()
    }

    /** an item list whose selection badges are redrawn */
    interface PagerItemPooled {
        fun resetSelection()
    }

    var dragEnabled = true

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (!dragEnabled) 0 else makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        viewModel.onMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = false
}
