package com.obrodex.tuzhuanzhuan

import androidx.databinding.ViewDataBinding

class TitleResItem(val titleRes: Int) : BaseBindingAdapter(R.layout.title_binding_base) {

    /**
     * The item is a string resource id, read through Number.
     */
    override fun bind(binding: ViewDataBinding?, item: Any?, dataPosition: Int, layoutPosition: Int) {
        (binding as TitleBindingBase).let { titleBinding ->
            (item as Number).let { titleRes ->
                titleBinding.textView.setText(titleRes.toInt())
            }
        }
    }

    /**
     * Type 1 marks title rows among the other item types.
     */
    override fun getItemType(): Int = 1

    init {
        setTitleRes(titleRes)
    }
}
