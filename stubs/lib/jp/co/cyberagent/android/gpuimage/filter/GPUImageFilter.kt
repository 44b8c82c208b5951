// Stand-in for GPUImage's filter base class (see ../GPUImage.kt): instead of a GL shader, a filter maps the
// pixels of a mutable ARGB bitmap. The base filter leaves them as they are.
package jp.co.cyberagent.android.gpuimage.filter

import android.graphics.Bitmap

open class GPUImageFilter {
    /** Applies the filter to [bitmap] (mutable, ARGB_8888) and returns it. */
    open fun apply(bitmap: Bitmap): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val px = IntArray(w * h)
        bitmap.getPixels(px, 0, w, 0, 0, w, h)
        filterPixels(px, w, h)
        bitmap.setPixels(px, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** Maps the pixels in place; the base filter keeps them. */
    protected open fun filterPixels(px: IntArray, width: Int, height: Int) {}

    protected fun clamp(v: Float): Int = v.toInt().coerceIn(0, 255)
}
