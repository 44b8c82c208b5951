/*
 * Supplies one spacer row whose height can be set through the constructor.
 */
package com.obrodex.tuzhuanzhuan

import androidx.databinding.ViewDataBinding

/**
 * 底部留白项适配器
 *
 * - 高度大于 0 时覆盖占位视图的高度
 */
class SpacerItemAdapter(
    val spacerHeight: Int
) : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.vm_space) {

    override val itemType: Int = 1

    override fun onBind(binding: ViewDataBinding, item: Any, index: Int, layoutPosition: Int) {
        val spacerBinding = binding as ItemSpacerBinding
        if (spacerHeight > 0) {
            // A height of zero or less leaves the height from the layout unchanged.
            spacerBinding.spacer.layoutParams.height = spacerHeight
        }
    }

    init {
        // Adds a single placeholder item so that the adapter always yields exactly one row.
        addItem(Any())
    }
}
