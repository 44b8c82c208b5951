package com.obrodex.tuzhuanzhuan

/**
 * The drawing filter of FilterGroup (sketch and toon looks): outlines where brightness changes by more than
 * 64 between neighbours turn black, and the other pixels are lightened toward white by value (0.7 leaves a
 * pencil drawing on paper, 0.25 keeps the colours as a cartoon). The result is mixed in by strength.
 */
open class FloatParamFilter : StrengthFilter() {
    var value = 0f
    val location = 0
    private val params = FloatArray(1)

    /** Sets the parameter at location (0: value) that the next pass reads. */
    fun setFloatUniform(location: Int, value: Float) {
        params[location] = value
    }

    override fun filterPixels(px: IntArray, width: Int, height: Int) {
        val src = px.copyOf()
        val lighten = params[0]
        fun lum(i: Int) = (((src[i] shr 16) and 0xFF) * 299 + ((src[i] shr 8) and 0xFF) * 587 + (src[i] and 0xFF) * 114) / 1000
        for (y in 0 until height) for (x in 0 until width) {
            val i = y * width + x
            val edge = maxOf(
                if (x + 1 < width) kotlin.math.abs(lum(i) - lum(i + 1)) else 0,
                if (y + 1 < height) kotlin.math.abs(lum(i) - lum(i + width)) else 0
            ) > 64
            var out = src[i] and 0xFF000000.toInt()
            for (shift in intArrayOf(16, 8, 0)) {
                val c = (src[i] shr shift) and 0xFF
                val drawn = if (edge) 0f else c + (255 - c) * lighten
                out = out or (clamp(c + (drawn - c) * strengthValue) shl shift)
            }
            px[i] = out
        }
    }
}
