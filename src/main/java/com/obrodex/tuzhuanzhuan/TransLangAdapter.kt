package com.obrodex.tuzhuanzhuan

import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType

/** The translation target list of TransSelectLangDialog: the row at selectedIndex gets the check mark. */
class TransLangAdapter : BaseBindingAdapter<RCTranLangType, ViewDataBinding>(R.layout.item_select_lang) {
    var selectedIndex = 0

    override fun onBind(binding: ViewDataBinding, data: RCTranLangType, position: Int, adapterPosition: Int) {
        binding as ImageLayoutBinding
        binding.textView.setText(data.nameRes)
        binding.imageView.setVisibleOrGone(position == selectedIndex)
        binding.textView.isSelected = position == selectedIndex
    }
}
