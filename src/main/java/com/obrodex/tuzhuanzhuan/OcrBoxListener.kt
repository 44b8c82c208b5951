package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.view.BoxToChoseImageView

/** A check-text page's selection listener: the clear button shows while any word box is selected. */
class OcrBoxListener(private val binding: CheckTextFragmentBinding) : BoxToChoseImageView.OnSelectChangeListener {
    override fun onSelectChange(hasSelection: Boolean) = binding.tvCancel.setVisibleOrGone(hasSelection)
}
