/*
 * Base list adapter whose rows all use one layout. onCreateViewHolder builds a ListItemViewHolder
 * from the parent, this adapter and layoutId. Subclasses fill rows in bind, while bindWithPayloads
 * does nothing unless overridden.
 */
package com.obrodex.tuzhuanzhuan

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.fenvalix.adapter.BaseViewHolder

abstract class DataBindingAdapter<T : Any, DB : ViewDataBinding>(val layoutId: Int) :
    BaseListAdapter<T>() {

    abstract fun bind(dataBinding: DB, item: T, position: Int, viewType: Int)

    open fun bindWithPayloads(
        dataBinding: DB,
        item: T,
        position: Int,
        viewType: Int,
        payloads: List<Any>
    ) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        return ListItemViewHolder(parent, this, layoutId)
    }

}
