package com.obrodex.tuzhuanzhuan

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.fenvalix.adapter.BaseViewHolder
import com.fenvalix.adapter.vh.BaseDbViewHolder

/**
 * A group of rows that all inflate layoutId into a binding of type DB; onBind() fills it from one item.
 * A click on a row goes to the listener of setOnItemClick() with the item, its position and the row's
 * position in the whole list.
 */
abstract class BaseBindingAdapter<T, DB : ViewDataBinding>(val layoutId: Int) : BaseListAdapter<T>() {
    private var onItemClick: ((T, Int, Int) -> Unit)? = null

    /** the view type of this group's rows, which the groups also give as how many of them share a grid row */
    open val itemType: Int
        get() = 1

    /** a group that states its row count as itemType keeps it under this name too (MultiTypeAdapter's grid reads it) */
    override fun getSpanCount(): Int = itemType

    abstract fun onBind(binding: DB, data: T, position: Int, adapterPosition: Int)

    /** a partial update; by default the row is bound again in full */
    open fun onBindPayloads(binding: DB, data: T, position: Int, adapterPosition: Int, payloads: List<Any>) {
        onBind(binding, data, position, adapterPosition)
    }

    fun setOnItemClick(listener: (T, Int, Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemViewType(position: Int): Int = itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        object : BaseDbViewHolder<Any, DB>(layoutId, parent) {
            override fun onBind(data: Any, position: Int, adapterPosition: Int) {
                @Suppress("UNCHECKED_CAST") val item = data as T
                this@BaseBindingAdapter.onBind(binding, item, position, adapterPosition)
                onItemClick?.let { click -> itemView.setOnClickListener { click(item, position, adapterPosition) } }
            }

            override fun onBindWithPayloads(data: Any, position: Int, adapterPosition: Int, payloads: List<Any?>) {
                @Suppress("UNCHECKED_CAST")
                onBindPayloads(binding, data as T, position, adapterPosition, payloads.filterNotNull())
            }
        } as BaseViewHolder<T>
}
