package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.RCTicket540Fragment

/**
 * Posted on the preview container once it is laid out: the watermark scale becomes the
 * container's width against the screen's, so watermark text keeps its size relative to the page.
 */
class PostRunnable(private val fragment: RCTicket540Fragment) : Runnable {
    override fun run() {
        val container = fragment.binding.container
        val screenWidth = container.resources.displayMetrics.widthPixels
        if (container.width > 0 && screenWidth > 0) {
            fragment.watermarkScale = container.width.toFloat() / screenWidth
        }
    }
}
