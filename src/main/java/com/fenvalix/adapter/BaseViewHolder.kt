package com.fenvalix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a MultiTypeAdapter: inflates layoutId into the list and binds one item of type T.
 * adapterPosition is the row's place in the whole list, position its place in its own group.
 */
abstract class BaseViewHolder<T>(layoutId: Int, container: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(container.context).inflate(layoutId, container, false)) {

    abstract fun onBind(data: T, position: Int, adapterPosition: Int)

    /** a partial update; by default the row is bound again in full */
    open fun onBindWithPayloads(data: T, position: Int, adapterPosition: Int, payloads: List<Any?>) {
        onBind(data, position, adapterPosition)
    }
}
