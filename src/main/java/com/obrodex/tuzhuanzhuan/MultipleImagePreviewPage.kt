/*
 * Shows a swipeable full-screen pager of OCR result images, opened at a chosen position, with a
 * text label tracking the current page. Arguments are read first, then initView wires the adapter,
 * the starting page, the label and a page-change listener.
 */
package com.obrodex.tuzhuanzhuan

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.fragment.FullImagePageAdapter
import com.obrodex.tuzhuanzhuan.ui.fragment.RCMultipleFullImagePreviewFragmentListener

/**
 * 全屏图片预览
 */
@Route(path = "/app/MultipleFullImagePreview")
class MultipleImagePreviewPage : BaseBindingFragment<ViewDataBinding>() {

    lateinit var resultBeanList: List<RCOcrResultBean>
    var index = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_multiple_full_image_preview
    }

    fun getTitleRes(): Int {
        return 0
    }

    override fun readArguments(args: Bundle) {
        // A missing list falls back to an empty list so the lateinit field is always set before
        // initView reads it.
        resultBeanList = args.getParcelableArrayList<RCOcrResultBean>("list") ?: ArrayList()
        index = args.getInt("index", 0)
    }

    override fun initView(binding: ViewDataBinding) {
        val textPagerBinding = binding as TextPagerBinding
        DimenUtils.setStatusBarDark(betterActivity, false)
        textPagerBinding.viewPager.adapter = FullImagePageAdapter(resultBeanList, betterActivity)
        // The adapter must be attached before currentItem is set, or the start index has no pages
        // to select.
        textPagerBinding.viewPager.currentItem = index
        val builder = StringBuilder()
        // The label is built by sumChar from the index, then the list size is appended.
        StringBuilderUtils.sumChar(index, 1, builder, '/')
        textPagerBinding.textView.text = builder.append(resultBeanList.size).toString()
        // The listener gets the binding and this page so it can refresh the label on each swipe.
        textPagerBinding.viewPager.addOnPageChangeListener(RCMultipleFullImagePreviewFragmentListener(textPagerBinding, this))
    }



    fun isStatusBarDark(): Boolean {
        return false
    }

}
