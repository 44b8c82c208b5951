/*
 * Shows a before/after example screen for one image-processing type and starts the photo-picking
 * flow for it. The type comes lazily from the "paramOne" argument. It decides which example images
 * are shown, the label on the start button, the analytics view name and an optional banner.
 * Tapping either example thumbnail selects it and loads its original and repaired pair into the
 * comparison view. Tapping start opens the picker for JPEG, BMP or PNG photos and sends the picked
 * items and the type to the crop route.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.picture

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.album.AlbumHelper
import com.obrodex.album.MimeType
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.ListUtils
import com.obrodex.tuzhuanzhuan.FragmentPictureProcessingHomeBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TipViewRunnable
import com.obrodex.tuzhuanzhuan.model.bean.PictureProcessingExample
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.router.RouterUtils

@Route(path = "/app/pictureProcessingHome")
class PictureProcessingHomeFragment : BaseBindingFragment<FragmentPictureProcessingHomeBinding>() {
    /**
     * The argument must hold an RCOcrType, because the cast to a non-null type throws on first
     * access if it is missing.
     */
    private val ocrTypeLazy =
        lazy { arguments?.getSerializable("paramOne") as RCOcrType }
    val ocrType: RCOcrType by ocrTypeLazy
    /**
     * The example is derived from ocrType, so reading example for the first time also resolves the
     * argument.
     */
    private val exampleLazy = lazy {
        UIDataProvider.getPictureProcessingExample(ocrType)
    }
    val example: PictureProcessingExample by exampleLazy

    override fun getLayoutId(): Int = R.layout.fragment_picture_processing_home

    override fun onViewClick(view: View) {
        when (view) {
            binding.titleBar.backView -> {
                betterActivity.finish()
            }
            // The two examples are mutually exclusive: selecting one shows its check mark and blue
            // border and hides the other's, so exactly one stays marked.
            binding.ivExample1 -> {
                binding.ivSelected1.visibility = View.VISIBLE
                binding.ivSelected2.visibility = View.INVISIBLE
                binding.borderExample1.setBorderColor(
                    resources.getColor(com.hd.rectificationlib.R.color.blue_1663FF, null))
                binding.borderExample2.setBorderColor(
                    resources.getColor(com.hd.rectificationlib.R.color.transparent, null))
                binding.compareView.applyCachedBitmaps(example.originDrawableRes1, example.repairedDrawableRes1)
            }
            binding.ivExample2 -> {
                binding.ivSelected1.visibility = View.INVISIBLE
                binding.ivSelected2.visibility = View.VISIBLE
                binding.borderExample1.setBorderColor(
                    resources.getColor(com.hd.rectificationlib.R.color.transparent, null))
                binding.borderExample2.setBorderColor(
                    resources.getColor(com.hd.rectificationlib.R.color.blue_1663FF, null))
                binding.compareView.applyCachedBitmaps(example.originDrawableRes2, example.repairedDrawableRes2)
            }
            binding.tvStart -> {
                // Only these three formats are offered in the picker; they are copied into an
                // ArrayList for the router call.
                val mimeTypes = arrayOf(MimeType.JPEG, MimeType.BMP, MimeType.PNG)
                RouterUtils.selectPhotoWithPermission(
                    betterActivity,
                    1,
                    mimeTypes = ListUtils.toArrayList(mimeTypes)
                ) { _a, _items ->
                    AlbumHelper.exitWithResult(_a)
                    Router.build("/app/cropOne")
                        .withStringArrayList("paramOne", _items)
                        .withBoolean("fromCamera", false)
                        .withBoolean("isExam", false)
                        .withSerializable("paramTwo", ocrType)
                        .navigation(betterActivity)
                }
            }
        }
    }

    override fun initView(dataBinding: FragmentPictureProcessingHomeBinding) {
        SensorsHelper.trackView(
            name = AppUtils.getOcrTypeTitle(ocrType) + "\u9996\u9875"
        )
        dataBinding.setClickHandler(this)
        dataBinding.setDes(ocrType.des)
        // Both background types get their own button label; every other type uses the generic
        // process label.
        dataBinding.tvStart.text = when (ocrType) {
            RCOcrType.ChangePhotoBackground -> getString(R.string.change_photo_background)
            RCOcrType.RemoveBackground -> getString(R.string.remove_background)
            else -> getString(R.string.process_now)
        }
        // Posting queues the runnable on the view, so it runs after the view is attached rather
        // than during initView.
        dataBinding.compareView.post(TipViewRunnable(dataBinding, this))
        // The thumbnails show only the original images; the repaired versions appear only in the
        // comparison view.
        Glide.with(dataBinding.ivExample1)
            .load(example.originDrawableRes1)
            .into(dataBinding.ivExample1)
        Glide.with(dataBinding.ivExample2)
            .load(example.originDrawableRes2)
            .into(dataBinding.ivExample2)
        // Only old-photo repair and black-and-white colorizing show a banner, and the image is
        // chosen between the two; for other types this code leaves ivTip untouched.
        if (ocrType == RCOcrType.OldPhotoRepair || ocrType == RCOcrType.PaintBlackAndWhitePhoto) {
            AppUtils.setVisible(dataBinding.ivTip, true)
            Glide.with(dataBinding.ivTip)
                .load(if (ocrType == RCOcrType.OldPhotoRepair) R.mipmap.picture_processing_banner_repair else R.mipmap.picture_processing_banner_colorize)
                    .into(dataBinding.ivTip)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
