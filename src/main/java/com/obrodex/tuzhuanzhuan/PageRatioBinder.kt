/*
 * Binds each image path into a page-sized item whose height follows the A4 ratio of the page
 * width, then loads the image with Glide.
 */
package com.obrodex.tuzhuanzhuan

import com.bumptech.glide.Glide
import androidx.databinding.ViewDataBinding

class PageRatioBinder : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.page_ratio_item) {

    var pageWidth: Int = DimenUtils.screenWidth

    override fun onBind(binding: ViewDataBinding, data: Any, position: Int, viewType: Int) {
        binding as PageRatioItemBinding
        data as String
        val pageLP = binding.pageView.layoutParams
        pageLP.width = pageWidth
        // A4 纸张比例
        pageLP.height = pageWidth * 297 / 210
        binding.pageView.layoutParams = pageLP

        Glide.with(binding.thumbView).load(data)
            .into(binding.thumbView)
    }
}
