package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * A row of names that scrolls sideways. A tap picks a name: it is highlighted, scrolled to the middle and handed
 * to the selection listener. While dispatching is off (photos are held), taps are ignored and the picked name is
 * marked as fixed.
 */
class HorizontalPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    /** makes the item views and styles them for each state */
    abstract class Adapter {
        abstract fun getItemCount(): Int
        abstract fun onCreateItemView(i: Int, group: ViewGroup?, inflater: LayoutInflater?): View
        /** the item under the middle while the row scrolls */
        abstract fun onItemCentered(view: View)
        abstract fun onItemReset(view: View?)
        abstract fun onItemHighlighted(view: View?)
        /** the picked item while the choice is fixed */
        abstract fun onSelectedItem(view: View)
    }

    fun interface OnSelectionListener {
        fun onSelected(position: Int)
    }

    private val row = LinearLayout(context).also { addView(it) }
    private var adapter: Adapter? = null
    private var listener: OnSelectionListener? = null
    private var dispatch = true
    var selectedPosition = -1
        private set

    init {
        isHorizontalScrollBarEnabled = false
    }

    fun setAdapter(adapter: Adapter) {
        this.adapter = adapter
        row.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (i in 0 until adapter.getItemCount()) {
            val item = adapter.onCreateItemView(i, row, inflater)
            item.setOnClickListener { if (dispatch) select(i) }
            adapter.onItemReset(item)
            row.addView(item)
        }
    }

    fun setOnSelectionListener(listener: OnSelectionListener) {
        this.listener = listener
    }

    /** picks the item at position and tells the listener */
    fun select(position: Int) {
        val adapter = adapter ?: return
        val item = row.getChildAt(position) ?: return
        selectedPosition = position
        for (i in 0 until row.childCount) if (i != position) adapter.onItemReset(row.getChildAt(i))
        adapter.onItemHighlighted(item)
        post { smoothScrollTo(item.left + item.width / 2 - width / 2, 0) }
        listener?.onSelected(position)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val adapter = adapter ?: return
        val middle = l + width / 2
        for (i in 0 until row.childCount) {
            val item = row.getChildAt(i)
            if (i == selectedPosition) continue
            if (middle >= item.left && middle < item.right) adapter.onItemCentered(item) else adapter.onItemReset(item)
        }
    }

    /** whether taps pick another item; while off, the picked item shows as fixed */
    fun setIsDispatch(dispatch: Boolean) {
        this.dispatch = dispatch
        val item = row.getChildAt(selectedPosition) ?: return
        if (dispatch) adapter?.onItemHighlighted(item) else adapter?.onSelectedItem(item)
    }

    /** greys the row out */
    fun setGray(gray: Boolean) {
        alpha = if (gray) 0.4f else 1f
    }
}
