package com.obrodex.tuzhuanzhuan

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** The saturation look: each colour moves half again as far from its grey. */
class BasicFilter : GPUImageFilter() {
    override fun filterPixels(px: IntArray, width: Int, height: Int) {
        for (i in px.indices) {
            val c = px[i]
            val r = (c shr 16) and 0xFF
            val g = (c shr 8) and 0xFF
            val b = c and 0xFF
            val grey = (r * 299 + g * 587 + b * 114) / 1000f
            px[i] = (c and 0xFF000000.toInt()) or (clamp(grey + (r - grey) * 1.5f) shl 16) or
                (clamp(grey + (g - grey) * 1.5f) shl 8) or clamp(grey + (b - grey) * 1.5f)
        }
    }
}
