/*
 * Adapter seeded with the given title string resource id and bound as a title view's text.
 */
package com.obrodex.tuzhuanzhuan

import androidx.databinding.ViewDataBinding

class TitleResItem(val titleRes: Int) : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.vm_home_tools_group_title4) {

    override fun onBind(binding: ViewDataBinding, item: Any, dataPosition: Int, layoutPosition: Int) {
        (binding as TitleBindingBase).let { titleBinding ->
            (item as Number).let { titleRes ->
                titleBinding.textView.setText(titleRes.toInt())
            }
        }
    }

    override val itemType: Int = 1

    init {
        addItem(titleRes)
    }
}
