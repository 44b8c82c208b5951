package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo

/** Rows of ID photo sizes: the name, then the size in mm and in pixels. */
class SpecInfoHolder : BaseBindingAdapter<SpecInfo, VmSpecItemBinding>(R.layout.vm_spec_item) {
    override fun onBind(binding: VmSpecItemBinding, data: SpecInfo, position: Int, adapterPosition: Int) {
        val res = binding.root.resources
        binding.tvName.text = data.name
        binding.tvSize.text = res.getString(R.string.spec_size_mm, data.width_mm, data.height_mm) + "  " +
            res.getString(R.string.spec_pixel, data.width, data.height)
    }
}
