package com.obrodex.tuzhuanzhuan

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.fragment.CropImageFragmentModeLambda
import com.obrodex.tuzhuanzhuan.ui.fragment.saveImage
import kotlinx.coroutines.launch

/** Crops one page (argument "result") and saves the crop into its cropFile. */
@Route(path = "/app/CropImage")
class CropImageFragment : BaseBindingFragment<CropImageBinding>() {

    var ocrResult = RCOcrResultBean()

    override fun getLayoutId(): Int = R.layout.fragment_crop_image

    override fun readArguments(args: android.os.Bundle) {
        args.getParcelable<RCOcrResultBean>("result")?.let { ocrResult = it }
    }

    override fun initView(dataBinding: CropImageBinding) {
        dataBinding.cropImageView.onCropModeChange = CropImageFragmentModeLambda(this)
        dataBinding.cropImageView.setData(ocrResult)
        dataBinding.cropModeText.setOnClickListener(::onViewClick)
        dataBinding.cropModeIcon.setOnClickListener(::onViewClick)
        dataBinding.cropSave.setOnClickListener(::onViewClick)
        // the mode and save row is this page's own: the crop-more pages share the layout without it
        (dataBinding.cropSave.parent as View).setVisibleOrGone(true)
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.cropSave -> lifecycleScope.launch { saveImage() }
            else -> binding.cropImageView.toggleCropMode()
        }
    }
}
