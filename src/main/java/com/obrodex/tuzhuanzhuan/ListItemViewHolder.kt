/*
 * Generic data-binding view holder. Its base class is given layoutId, and each bind, with or
 * without payloads, is forwarded with the binding to the DataBindingAdapter callback.
 */
package com.obrodex.tuzhuanzhuan

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.fenvalix.adapter.vh.BaseDbViewHolder

class ListItemViewHolder<T : Any, DB : ViewDataBinding>(parent: ViewGroup, private val callback: DataBindingAdapter<T, DB>, layoutId: Int) : BaseDbViewHolder<T, DB>(layoutId, parent) {

    override fun onBind(item: T, position: Int, viewType: Int) {
        callback.bind(binding, item, position, viewType)
    }

    override fun onBindWithPayloads(item: T, position: Int, viewType: Int, payloads: List<Any?>) {
        // Null payloads are dropped first, so the callback gets only non-null entries. The list is
        // empty if every payload was null.
        callback.bindWithPayloads(binding, item, position, viewType, payloads.filterNotNull())
    }

}
