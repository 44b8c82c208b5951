package com.obrodex.tuzhuanzhuan

/** Told by a BaseListAdapter of changes to its items; positions are the group's own unless named adapterPosition. */
interface DataObserver {
    fun onChanged(adapter: BaseListAdapter<*>)

    fun onItemRangeChanged(adapter: BaseListAdapter<*>, start: Int, count: Int, adapterPosition: Int)

    fun onItemRangeChanged(adapter: BaseListAdapter<*>, start: Int, count: Int, adapterPosition: Int, payload: Any?)

    fun onItemRangeInserted(adapter: BaseListAdapter<*>, start: Int, count: Int)

    fun onItemRangeRemoved(adapter: BaseListAdapter<*>, start: Int, count: Int)

    fun onItemRangeMoved(adapter: BaseListAdapter<*>, from: Int, to: Int)
}
