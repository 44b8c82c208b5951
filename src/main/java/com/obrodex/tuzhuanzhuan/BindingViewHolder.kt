/*
 * View holder that gives its base class the list_item_ocr layout and parent container for a
 * PlaceholderItem; onBind binds nothing.
 */
package com.obrodex.tuzhuanzhuan

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.fenvalix.adapter.vh.BaseDbViewHolder

class BindingViewHolder(container: ViewGroup) :
    BaseDbViewHolder<PlaceholderItem, ViewDataBinding>(R.layout.list_item_ocr, container) {

    override fun onBind(data: PlaceholderItem, position: Int, viewType: Int) {

    }

}
