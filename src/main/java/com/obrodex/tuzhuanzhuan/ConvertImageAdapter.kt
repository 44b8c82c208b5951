/*
 * Binds the grid of images picked for a batch conversion, three per row. setImages turns paths
 * into ConvertImageInfo items, keeps the real ones in images, appends an empty add-button item
 * while there are fewer than nine, and passes the list to setItems. onBind then shows either the
 * add button or an image card whose info lines depend on convertType, and onBindPayloads refreshes
 * only the modified-size text.
 */
package com.obrodex.tuzhuanzhuan

import androidx.databinding.ViewDataBinding

import com.obrodex.tuzhuanzhuan.model.bean.ConvertImageInfo
import com.obrodex.tuzhuanzhuan.ui.fragment.ConvertImageVmOnBindDataRemoveLambda
import com.obrodex.tuzhuanzhuan.ui.fragment.ImageConvertViewModel

/**
 * 批量转换界面的适配器
 */
class ConvertImageAdapter(
    private val convertType: Int,
    val mVM: ImageConvertViewModel
) :
    BaseBindingAdapter<ConvertImageInfo, ViewDataBinding>(R.layout.item_convert_image) {
    /**
     * setImages fills this with the path items only, before the add-button placeholder is
     * appended.
     */
    val images = mutableListOf<ConvertImageInfo>()
    override fun onBind(
        binding: ViewDataBinding,
        item: ConvertImageInfo,
        position: Int,
        viewType: Int
    ) {
        binding as ItemConvertImageBinding
        item as ConvertImageInfo
        if (item.path == null) {//表示是选择图片的item，如果没有path，认为是添加按钮
            binding.flContent.setVisibleOrGone(false)
            binding.ivAdd.setVisibleOrGone(true)
        } else {
            binding.flContent.setVisibleOrGone(true)
            binding.ivAdd.setVisibleOrGone(false)
            //显示已经选择的图片
            binding.ivImage.run {
                ImageLoader.load(binding.ivImage, item.path, R.drawable.ic_image_place_holder)
            }
            binding.tvOriginLength.text = StringBuilder("原图:").append(item.length).append("kb")
            binding.tvOriginSize.text = StringBuilder("原尺寸:").append(item.width).append('*')
                .append(item.height)
            // convertType is fixed for the adapter, so every image item takes the same branch, and
            // views hidden here stay correctly hidden on recycled holders.
            when (convertType) {
                1 -> {
                    binding.tvModifySize.setVisibleOrGone(true)
                    binding.tvModifySize.text =
                        StringBuilder("修改后:").append(item.targetWidth).append('*')
                            .append(item.targetHeight)
                }
                3 -> {
                    binding.tvOriginSize.setVisibleOrGone(false)
                    binding.tvModifySize.setVisibleOrGone(false)
                }
                5 -> {
                    binding.tvOriginLength.setVisibleOrGone(false)
                    binding.tvModifySize.setVisibleOrGone(true)
                    binding.tvModifySize.text =
                        StringBuilder("修改后:").append(item.targetWidth).append('*')
                            .append(item.targetHeight)
                }
                6, 7, 8, 9 -> {
                    binding.llInfo.setVisibleOrGone(false)
                }
                else -> {
                }
            }
            binding.ivDelete.onSafeClick(ConvertImageVmOnBindDataRemoveLambda(this, item))
        }
    }

    fun setImages(
        imagePaths: MutableList<String>,
        targetScale: Float?,
        targetQuality: Int?
    ) {
        val list = mutableListOf<ConvertImageInfo>()
        imagePaths.forEach {
            list.add(ConvertImageInfo(it))
        }
        images.clear()
        images.addAll(list)
        // For example, four paths give five items with the add button last, while nine or more
        // paths give no add button.
        if (list.size < 9) {
            //如果不满9张，添加+号
            list.add(ConvertImageInfo())
        }
        // Scale and quality are applied to the placeholder too; a null argument leaves the item's
        // own value.
        list.forEach {
            targetScale?.let { scale -> it.scale = scale }
            targetQuality?.let { quality -> it.quality = quality }
        }
        setItems(list)
    }

    override fun onBindPayloads(
        binding: ViewDataBinding,
        item: ConvertImageInfo,
        position: Int,
        viewType: Int,
        payloads: List<Any>
    ) {
        // Only the modified-size text is rewritten, with a px suffix, leaving the image and the
        // other lines as they were bound.
        binding as ItemConvertImageBinding
        item as ConvertImageInfo
        binding.tvModifySize.text =
            StringBuilder("修改后：").append(item.targetWidth).append('*')
                .append(item.targetHeight).append("px")
    }

    override fun getSpanCount(): Int {
        return 3
    }
}
