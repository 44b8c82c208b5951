// Stand-in for GPUImage's sharpen filter (see ../GPUImage.kt): each channel becomes
// (1 + 4s) * centre - s * (left + right + top + bottom), as the shader's kernel, on the bitmap's pixels.
package jp.co.cyberagent.android.gpuimage.filter

class GPUImageSharpenFilter(private var sharpness: Float = 0f) : GPUImageFilter() {
    fun setSharpness(sharpness: Float) { this.sharpness = sharpness }

    override fun filterPixels(px: IntArray, width: Int, height: Int) {
        val src = px.copyOf()
        fun at(x: Int, y: Int) = src[y.coerceIn(0, height - 1) * width + x.coerceIn(0, width - 1)]
        for (y in 0 until height) for (x in 0 until width) {
            val c = at(x, y)
            val n = intArrayOf(at(x - 1, y), at(x + 1, y), at(x, y - 1), at(x, y + 1))
            var out = c and 0xFF000000.toInt()
            for (shift in intArrayOf(16, 8, 0)) {
                val sum = n.sumOf { (it shr shift) and 0xFF }
                out = out or (clamp((1 + 4 * sharpness) * ((c shr shift) and 0xFF) - sharpness * sum) shl shift)
            }
            px[y * width + x] = out
        }
    }
}
