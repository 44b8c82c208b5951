/*
 * A binding adapter whose only item is one title resource id, shown with the tools division layout
 * under item type 1.
 */
package com.obrodex.tuzhuanzhuan

import androidx.databinding.ViewDataBinding

class TitleBindingItem(titleRes: Int) : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.vm_home_tools_division) {
    @JvmField
    val titleResId: Int = titleRes

    override val itemType: Int get() = 1

    init {
        // The resource id itself is added as the item.
        addItem(titleRes)
    }

    override fun onBind(binding: ViewDataBinding, item: Any, position: Int, viewType: Int) {
        val b = binding as VmHomeToolsDivisionBinding
        val titleRes = (item as Number).toInt()
    }
}
