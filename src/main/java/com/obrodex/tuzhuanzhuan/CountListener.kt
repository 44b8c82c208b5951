package com.obrodex.tuzhuanzhuan

/** Told the new item count of a BaseListAdapter after its items were replaced, removed or moved. */
interface CountListener {
    fun onCountChanged(count: Int)
}
