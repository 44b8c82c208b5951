/*
 * Binds OCR result beans to PDF page preview items and sizes each item from the page config and
 * the image's own dimensions. onBind reads each crop file's bounds once into sizeCache, sets the
 * container height, loads the page and watermark images with Glide, and toggles the mask, VIP and
 * signature overlays. updateConfig replaces the shared config and notifies every item with a
 * payload. The deleteWater callback reports which remove control was tapped.
 */
package com.obrodex.tuzhuanzhuan

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.View
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfDirection
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfSize

class PdfImageVm(
    var config: RCPdfConfig = RCPdfConfig(),
    val waterMarkPath: String,
    val deleteWater: (Boolean) -> Unit,
) : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.vm_pdf_image) {
    /**
     * Item width in pixels is the screen width minus the size28 margin on both sides, e.g. 1080 -
     * 2 × 40 = 1000.
     */
    var imageWidth = DimenUtils.screenWidth - AppUtils.context.resources.getDimensionPixelOffset(R.dimen.size28) * 2
    val sizeCache = mutableMapOf<String, Size>()

    override fun onBind(binding: ViewDataBinding, item: Any, position: Int, adapterPosition: Int) {
        val itemBinding = binding as VmPdfImageBinding
        val bean = item as RCOcrResultBean
        val vip = AppPreferences.userInfo.isVip()
        // Only the bounds are decoded, not the pixels, and only once per crop file path. An
        // exception falls back to 200×200.
        val size = sizeCache.getOrPut(bean.cropFile) {
            return@getOrPut try {
                val bitmapOption = android.graphics.BitmapFactory.Options()
                bitmapOption.inJustDecodeBounds = true
                android.graphics.BitmapFactory.decodeFile(bean.cropFile, bitmapOption)
                Size(bitmapOption.outWidth, bitmapOption.outHeight)
            } catch (e: Exception) {
                Size(200, 200)
            }
        }
        // 设置item的实际大小
        itemBinding.container.layoutParams = itemBinding.container.layoutParams.apply {
            width = imageWidth
            // Auto keeps the image's ratio: a 2000×3000 crop at width 1000 gets a height of 1000 ×
            // 3000 / 2000 = 1500.
            if (config.size == RCPdfSize.Auto) {
                height = imageWidth * size.height / size.width
            } else {
                // Fixed sizes use the page ratio with integer division. For a 210×297 size at
                // width 1000, Horizontal gives 1000 × 210 / 297 = 707 and Vertical gives 1414.
                if (config.direction == RCPdfDirection.Horizontal) {
                    height = imageWidth * config.size.width / config.size.height
                } else if (config.direction == RCPdfDirection.Vertical) {
                    height = imageWidth * config.size.height / config.size.width
                } else {
                    // Any other direction follows the image: a crop wider than it is tall gets the
                    // landscape height, otherwise the portrait one.
                    height = if (size.width > size.height) {
                        imageWidth * config.size.width / config.size.height
                    } else {
                        imageWidth * config.size.height / config.size.width
                    }
                }
            }
        }
        Glide.with(itemBinding.image).load(bean.cropFile).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            .into(itemBinding.image)
        Glide.with(itemBinding.viewMask).load(waterMarkPath).into(itemBinding.viewMask)
        itemBinding.viewNoVip.setVisibleOrGone(config.haveAdMask)
        // The VIP prompt and remove button show only on the first item, and only for non-VIP
        // users.
        itemBinding.viewVip.setVisibleOrGone(!vip && position == 0)
        itemBinding.btnRemove.setVisibleOrGone(!vip && position == 0)
        itemBinding.mask.setVisibleOrGone(config.mask != null)
        config.mask?.let {
            itemBinding.mask.setWatermark(it.text, it.alpha, it.textSize, it.textColor)
        }
        // Only the text-mask remove button passes true; the remove button and the watermark image
        // both pass false.
        itemBinding.btnRemoveMask.onSafeClick {
            deleteWater(true)
        }
        itemBinding.btnRemove.onSafeClick {
            deleteWater(false)
        }
        itemBinding.viewMask.onSafeClick {
            deleteWater(false)
        }
        // Every slot gets canTouch false. At most five signs are shown, and unused slots are set
        // INVISIBLE so they keep their layout space.
        listOf(
            itemBinding.sign1,
            itemBinding.sign2,
            itemBinding.sign3,
            itemBinding.sign4,
            itemBinding.sign5,
        ).forEachIndexed { index, view ->
            view.canTouch = false
            if (index < bean.signs.size) {
                view.setData(bean.signs[index])
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    }

    fun clearSizeCache() = sizeCache.clear()

    fun updateConfig(config: RCPdfConfig) {
        this.config = config
        (0 until itemCount).forEach { index ->
            notifyItemChanged(index, "updateMask")
        }
    }

    /**
     * Redoes only the overlay part of onBind and leaves the image, container size and signatures
     * as they were.
     */
    override fun onBindPayloads(binding: ViewDataBinding, item: Any, position: Int, adapterPosition: Int, payloads: List<Any>) {
        val itemBinding = binding as VmPdfImageBinding
        itemBinding.mask.setVisibleOrGone(config.mask != null)
        config.mask?.let {
            itemBinding.mask.setWatermark(it.text, it.alpha, it.textSize, it.textColor)
        }
        val vip = AppPreferences.userInfo.isVip()
        itemBinding.viewNoVip.setVisibleOrGone(config.haveAdMask)
        itemBinding.viewVip.setVisibleOrGone(!vip && position == 0)
        itemBinding.btnRemove.setVisibleOrGone(!vip && position == 0)
    }

    data class Size(var width: Int, var height: Int)
}
