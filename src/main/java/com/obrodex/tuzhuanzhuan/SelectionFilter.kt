package com.obrodex.tuzhuanzhuan

/** Decides whether a row may be selected. */
interface SelectionFilter<T> {
    fun filter(data: T, position: Int, adapterPosition: Int): Boolean
}
