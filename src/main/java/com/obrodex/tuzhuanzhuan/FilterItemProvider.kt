/*
 * Binds filter preview rows: a disk-cached preview bitmap, the filter's description and a selected
 * state that is tied to a single index.
 */
package com.obrodex.tuzhuanzhuan

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class FilterItemProvider : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.filter_item) {

    /**
     * The row whose position equals this index shows as selected, and the first row starts
     * selected.
     */
    var selectedIndex: Int = 0

    override fun onBind(binding: ViewDataBinding, data: Any, position: Int, viewType: Int) {
        with(binding as FilterItemBinding) {
            data as FilterItem
            Glide.with(imageView).asBitmap().load(data.bitmap)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(imageView)
            nameView.text = data.filter.des
            selectedView.isSelected = position == selectedIndex
        }
    }

    /**
     * This path refreshes only the selected state, so a selection change skips reloading the
     * bitmap and resetting the text.
     */
    override fun onBindPayloads(
        binding: ViewDataBinding,
        data: Any,
        position: Int,
        viewType: Int,
        payloads: List<Any>
    ) {
        with(binding as FilterItemBinding) {
            data as FilterItem
            selectedView.isSelected = position == selectedIndex
        }
    }
}
