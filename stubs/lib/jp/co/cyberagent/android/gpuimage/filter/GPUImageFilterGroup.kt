// Stand-in for GPUImage's filter group (see ../GPUImage.kt): runs its filters one after another.
package jp.co.cyberagent.android.gpuimage.filter

import android.graphics.Bitmap

open class GPUImageFilterGroup : GPUImageFilter() {
    val filters: MutableList<GPUImageFilter> = ArrayList()

    fun addFilter(filter: GPUImageFilter) { filters.add(filter) }

    override fun apply(bitmap: Bitmap): Bitmap = filters.fold(bitmap) { b, f -> f.apply(b) }
}
