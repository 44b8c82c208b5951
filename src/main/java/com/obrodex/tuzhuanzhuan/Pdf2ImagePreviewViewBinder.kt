package com.obrodex.tuzhuanzhuan

import com.bumptech.glide.Glide

/**
 * The page images of a PDF converted to images, one grid cell each (vm_pdf2image_preview).
 */
class Pdf2ImagePreviewViewBinder :
    BaseBindingAdapter<String?, VmPdf2imagePreviewBinding>(R.layout.vm_pdf2image_preview) {

    /** the fragment's grid has six columns */
    override fun getSpanCount(): Int = 6

    fun setData(list: List<String?>) = setItems(list)

    override fun onBind(binding: VmPdf2imagePreviewBinding, data: String?, position: Int, adapterPosition: Int) {
        Glide.with(binding.ivImage).load(data).into(binding.ivImage)
    }
}
