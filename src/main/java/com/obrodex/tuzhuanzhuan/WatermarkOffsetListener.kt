package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.view.WatemarImageView

/**
 * 将 WatemarImageView 的尺寸变化回调绑定到 ImageEditBinding
 */
class WatermarkOffsetListener(private val host: ImageEditBinding) : WatemarImageView.SizeListener {

    override fun onResize(width: Int, height: Int) {
        // Non-positive widths are ignored, so the stored size and watermark keep their previous
        // values.
        if (width > 0) {
            AppPreferences.rpImageWidth = width
            AppPreferences.rpImageHeight = height
            host.watermarkView.onResize(width, height)
        }
    }
}
