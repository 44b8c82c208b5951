/*
 * Shows a single result image full size, loaded as a bitmap by Glide, and a notice for images with
 * nothing recognised.
 */
package com.obrodex.tuzhuanzhuan

import com.bumptech.glide.Glide
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

class OcrResultPage : BaseBindingFragment<ViewDataBinding>() {

    lateinit var ocrResultBean: RCOcrResultBean

    override fun getLayoutId(): Int {
        return R.layout.image_mag
    }

    override fun readArguments(args: Bundle) {
        // Without the argument, a default bean is used so the lateinit field is never left unset.
        ocrResultBean = args.getParcelable("paramOne") ?: RCOcrResultBean()
    }

    override fun initView(binding: ViewDataBinding) {
        val imageBinding = binding as ImageBinding2
        Glide.with(betterActivity)
                .asBitmap()
                .load(ocrResultBean.displayImage)
                .into(imageBinding.imageView)
        // The notice is visible only when there is no OCR result and the object recognition result
        // is empty.
        imageBinding.txtObs.setVisibleOrGone(!ocrResultBean.isHaveOcr && ocrResultBean.objectRecognitionResult.isEmpty())
    }

    fun isStatusBarDark(): Boolean {
        return false
    }
}
