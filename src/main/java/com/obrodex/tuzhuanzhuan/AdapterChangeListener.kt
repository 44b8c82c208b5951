package com.obrodex.tuzhuanzhuan

/** Gives each group of a MultiTypeAdapter its block of view types and finds the group of a view type. */
interface AdapterChangeListener {
    fun addItem(item: BaseListAdapter<*>)

    fun getItem(viewType: Int): BaseListAdapter<*>
}
