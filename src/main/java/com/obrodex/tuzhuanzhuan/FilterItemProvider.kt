package com.obrodex.tuzhuanzhuan

import androidx.databinding.ViewDataBinding

class FilterItemProvider : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.filter_item) {

    var selectedIndex: Int = 0

    override fun onBind(binding: ViewDataBinding, data: Any, position: Int, viewType: Int) {
        with(binding as FilterItemBinding) {
            data as FilterItem
            ImageLoader.with(imageView).asBitmap().load(data.bitmap)
                .transform(Builder.create(DiskCachePolicy.ALL)).into(imageView)
            nameView.text = data.filter.getFilterName()
            selectedView.isSelected = position == selectedIndex
        }
    }

    /**
     * Only the selection state is updated here; the image and name are not reloaded. Both the old
     * and new selected rows must be notified for the highlight to move.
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
