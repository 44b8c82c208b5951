package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.obrodex.frame.base.BetterBaseActivity

/**
 * Main-thread end of BitmapLoadTask: the picked picture becomes an image sticker, fitted into the middle of the
 * sticker layer at up to half its width; the loading dialog closes either way.
 */
class ImageSetter(
    private val binding: ActivityBinding,
    private val activity: BetterBaseActivity,
    private val bitmap: Bitmap?
) : Runnable {
    override fun run() {
        LoadingDialogManager.loadingDialog.dismiss()
        if (bitmap == null) {
            AppUtils.showToastMessage("请选择正确的文件")
            return
        }
        val view = binding.stickerView
        val sticker = DrawableSticker(BitmapDrawable(activity.resources, bitmap))
        val scale = (view.width / 2f / sticker.width).coerceAtMost(1f).takeIf { it > 0f } ?: 1f
        sticker.matrix.setScale(scale, scale)
        sticker.matrix.postTranslate((view.width - sticker.width * scale) / 2f, (view.height - sticker.height * scale) / 2f)
        view.addSticker(sticker)
    }
}
