package com.obrodex.tuzhuanzhuan

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.fenvalix.adapter.vh.BaseDbViewHolder

/**
 * Delegates all binding to the callback, passing the inherited binding along.
 */
class ListItemViewHolder(parent: ViewGroup, private val callback: DataBindingAdapter<ViewDataBinding, Any?>, layoutId: Int) : BaseDbViewHolder(layoutId, parent) {

    override fun onBind(item: Any?, position: Int, viewType: Int) {
        callback.bind(binding, item, position, viewType)
    }

    /**
     * Payload variant, so the callback can apply partial updates instead of a full rebind.
     */
    override fun onBindWithPayloads(item: Any?, position: Int, viewType: Int, payloads: List<Any?>) {
        callback.bindWithPayloads(binding, item, position, viewType, payloads)
    }

}
