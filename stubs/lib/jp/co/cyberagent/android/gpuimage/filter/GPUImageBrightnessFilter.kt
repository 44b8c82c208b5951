// Stand-in for GPUImage's brightness filter (see ../GPUImage.kt): adds brightness (-1..1) to each colour
// channel, as the shader does, on the bitmap's pixels.
package jp.co.cyberagent.android.gpuimage.filter

class GPUImageBrightnessFilter(private var brightness: Float = 0f) : GPUImageFilter() {
    fun setBrightness(brightness: Float) { this.brightness = brightness }

    override fun filterPixels(px: IntArray, width: Int, height: Int) {
        val add = brightness * 255f
        for (i in px.indices) {
            val c = px[i]
            px[i] = (c and 0xFF000000.toInt()) or (clamp(((c shr 16) and 0xFF) + add) shl 16) or
                (clamp(((c shr 8) and 0xFF) + add) shl 8) or clamp((c and 0xFF) + add)
        }
    }
}
