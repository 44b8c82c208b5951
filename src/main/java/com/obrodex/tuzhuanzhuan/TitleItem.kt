/*
 * Adapter section holding one title string resource, drawn with the group title layout and
 * reported as item type 1.
 */
package com.obrodex.tuzhuanzhuan

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding

class TitleItem constructor(@StringRes val titleRes: Int) :
    BaseBindingAdapter<Any, ViewDataBinding>(R.layout.vm_home_tools_group_title4) {
    override val itemType: Int
        get() = 1

    init {
        addItem(titleRes)
    }

    override fun onBind(binding: ViewDataBinding, item: Any, position: Int, count: Int) {
        // Assumes this layout's binding is a TitleBindingBase; any other binding throws a
        // ClassCastException.
        val titleBinding = binding as TitleBindingBase
        // The item is the resource id added in init and stored as Any, so it is cast back to a
        // number.
        val resId = (item as Number).toInt()
        titleBinding.textView.setText(resId)
    }
}
