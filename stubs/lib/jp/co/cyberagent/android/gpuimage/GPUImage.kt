// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), whose filters run on OpenGL ES and a native
// decoder that a desktop JVM cannot load. Only the members the app calls; the filters do their work on the
// Bitmap's pixels (see filter/GPUImageFilter.kt).
package jp.co.cyberagent.android.gpuimage

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class GPUImage(@Suppress("UNUSED_PARAMETER") context: Context) {
    private var image: Bitmap? = null
    private var filter: GPUImageFilter = GPUImageFilter()

    fun setImage(bitmap: Bitmap) { image = bitmap }

    fun setFilter(filter: GPUImageFilter) { this.filter = filter }

    val bitmapWithFilterApplied: Bitmap
        get() = filter.apply(image!!.copy(Bitmap.Config.ARGB_8888, true))
}
