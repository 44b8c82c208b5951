package com.obrodex.tuzhuanzhuan

import android.view.ViewGroup
import com.fenvalix.adapter.BaseViewHolder

/**
 * Stands before a list whose empty view is enabled: holds one PlaceholderItem, shown through the source's
 * onCreateEmptyViewHolder(), while the source has no items.
 */
class ExpandHeader : BaseListAdapter<PlaceholderItem>(), CountListener {
    @JvmField
    var source: BaseListAdapter<*>? = null

    /** the source follows its header; read as the groups are laid out, so the header then takes the source's count */
    override val attachedAdapter: BaseListAdapter<*>?
        get() {
            source?.let { onCountChanged(it.itemCount) }
            return source
        }

    override fun onCountChanged(count: Int) {
        if (count == 0 && items.isEmpty()) {
            items.add(PlaceholderItem)
            for (observer in observers) observer.onItemRangeInserted(this, 0, 1)
        } else if (count > 0 && items.isNotEmpty()) {
            clear()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PlaceholderItem> =
        source!!.onCreateEmptyViewHolder(parent)!!
}
