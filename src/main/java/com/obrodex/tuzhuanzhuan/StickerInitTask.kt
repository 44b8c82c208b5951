package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap

/**
 * Readies the sticker layer for saving, on the main thread before SaveWatermarkTask renders it: the control
 * icons are hidden so the saved picture holds only the image, its watermark and the stickers.
 */
class StickerInitTask(private val binding: ActivityBinding, private val bitmap: Bitmap) : Runnable {
    override fun run() {
        binding.stickerView.setDrawIcons(false)
        binding.stickerView.invalidate()
    }
}
