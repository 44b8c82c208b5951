/*
 * Crops the current image off the main thread, saves it, stores the path on ocrResult, and
 * broadcasts the updated result to listeners.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.CropImageBinding
import com.obrodex.tuzhuanzhuan.CropImageFragment
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CropImageFragment.saveImage() {//保存裁剪后的图片并通知更新
    showLoading()
    // Cropping and the file write run on the IO dispatcher, and the loading indicator brackets
    // this block.
    withContext(Dispatchers.IO) {

        val bitmap = (binding as CropImageBinding).cropImageView.crop()
        val cropFile = FileUtils.saveBitmap(bitmap)
        // A null path from saveBitmap is stored as an empty string.
        ocrResult.cropFile = cropFile ?: ""
    }

    hideLoading()
    // Posted after the IO block returns, so listeners see the updated cropFile.
    LiveEventBus.get<Any>("KEY_IMAGE_EDIT_UPDATE").post(RCEvent.UpdateImage(ocrResult))
}
