package com.obrodex.tuzhuanzhuan

import android.view.ViewGroup
import com.fenvalix.adapter.BaseViewHolder
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * One RecyclerView adapter over several BaseListAdapter groups shown one after another. Each group has its
 * own block of view types, so its rows are made by its own onCreateViewHolder().
 */
open class MultiTypeAdapter(vararg groups: BaseListAdapter<*>) : RecyclerView.Adapter<BaseViewHolder<Any?>>() {
    val helper = TreeNodeAdapter(this, *groups)

    override fun getItemCount(): Int = helper.itemCount

    override fun getItemViewType(position: Int): Int {
        val group = helper.findGroup(position)
        return group.footerCount + group.getItemViewType(helper.toLocalPosition(group, position))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any?> {
        val group = helper.getItem(viewType)
        if (group.context == null) group.context = parent.context
        return group.onCreateViewHolder(parent, viewType % 1000) as BaseViewHolder<Any?>
    }

    /** In a grid, a group's rows hold getSpanCount() of its items: each takes that share of the grid's spans. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val grid = recyclerView.layoutManager as? GridLayoutManager ?: return
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = grid.spanCount / helper.findGroup(position).getSpanCount()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any?>, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any?>, position: Int, payloads: List<Any>) {
        val group = helper.findGroup(position)
        val local = helper.toLocalPosition(group, position)
        if (group.itemClickListener != null || group.listener != null) holder.itemView.setOnClickListener { group.performItemClick(local, position) }
        if (payloads.isEmpty()) holder.onBind(group.getItem(local), local, position)
        else holder.onBindWithPayloads(group.getItem(local), local, position, payloads)
    }
}
