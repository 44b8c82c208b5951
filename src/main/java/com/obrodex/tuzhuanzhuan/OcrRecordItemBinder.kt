/*
 * Binds RCOcrRecordBean rows, showing either the masked image or the unmasked image plus a
 * watermark overlay. Setting masked rebinds every row, while payload binds only reapply the
 * watermark.
 */
package com.obrodex.tuzhuanzhuan

import com.bumptech.glide.Glide
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

class OcrRecordItemBinder : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.vm_a4_image) {

    var masked: Boolean = true
        set(value) {
            field = value
            notifyAllItemsChanged()
        }

    override fun onBind(binding: ViewDataBinding, data: Any, position: Int, itemType: Int) {
        binding as VmA4ImageBinding
        val ocrRecord = data as RCOcrRecordBean
        val a4Image = ocrRecord.a4Image

        // Resets scale so that a recycled view does not keep another row's zoom.
        binding.image.scaleX = 1f
        binding.image.scaleY = 1f

        // The overlay shows only when unmasked and a mask exists; with masked=false and mask null,
        // imagePathNoMask loads with no watermark.
        binding.mask.setVisibleOrGone(!masked && a4Image.mask != null)
        if (masked) {
            Glide.with(binding.image).load(a4Image.imagePath).dontAnimate()
                .into(binding.image)
        } else {
            Glide.with(binding.image).load(a4Image.imagePathNoMask).dontAnimate()
                .into(binding.image)
            a4Image.mask?.apply {
                binding.mask.setWatermark(text, alpha, textSize, textColor)
            }
        }
    }

    /**
     * Leaves the image and overlay visibility as they are and ignores the payload contents; it
     * does nothing when mask is null.
     */
    override fun onBindPayloads(binding: ViewDataBinding, data: Any, position: Int, itemType: Int, payloads: List<Any>) {
        binding as VmA4ImageBinding
        val ocrRecord = data as RCOcrRecordBean
        ocrRecord.a4Image.mask?.apply {
            binding.mask.setWatermark(text, alpha, textSize, textColor)
        }
    }


}
