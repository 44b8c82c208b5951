/*
 * Forwards WatemarImageView size changes by saving positive sizes to AppPreferences and passing
 * them to the binding's mask.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.view.WatemarImageView

/**
 * 将 WatemarImageView 的尺寸变化回调绑定到 ActivityBinding
 */
class WatermarkOffsetListener(private val host: ActivityBinding) : WatemarImageView.SizeListener {

    override fun onResize(width: Int, height: Int) {
        // A zero or negative width skips both the save and the mask update.
        if (width > 0) {
            AppPreferences.rpImageWidth = width
            AppPreferences.rpImageHeight = height
            host.mask.onResize(width, height)
        }
    }
}
