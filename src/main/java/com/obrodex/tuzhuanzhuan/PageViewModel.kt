package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCPages

/** The page tabs of the card scan (one row, spanCount columns): each shows its title; the selected one is marked. */
class PageViewModel(private val spanCount: Int) :
    BaseBindingAdapter<RCPages, VmPagesContentBinding>(R.layout.vm_pages_content) {

    var selectedIndex = 0

    override fun getSpanCount(): Int = spanCount

    override fun onBind(binding: VmPagesContentBinding, data: RCPages, position: Int, adapterPosition: Int) {
        binding.title.text = data.title
        binding.title.isSelected = position == selectedIndex
    }
}
