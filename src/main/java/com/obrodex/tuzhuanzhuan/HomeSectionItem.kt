/*
 * Adapter for one section title. The init block adds titleRes as a list item, and each view holder
 * ignores the bound data and sets its TextView from titleRes.
 */
package com.obrodex.tuzhuanzhuan

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.fenvalix.adapter.BaseViewHolder

/** One section title row (the string titleRes) in a MultiTypeAdapter list. */
class HomeSectionItem(@StringRes val titleRes: Int) : BaseListAdapter<Any>() {
    init {
        addItem(titleRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> =
        object : BaseViewHolder<Any>(R.layout.item_home_section, parent) {
            // itemView is cast to TextView, so the root of item_home_section must be one.
            override fun onBind(data: Any, position: Int, adapterPosition: Int) {
                (itemView as TextView).setText(titleRes)
            }
        }
}
