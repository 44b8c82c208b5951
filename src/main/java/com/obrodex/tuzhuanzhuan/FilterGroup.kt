package com.obrodex.tuzhuanzhuan

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

/** The sketch and toon looks: the picture as it is, then the drawing filter (filters[1], FloatParamFilter). */
class FilterGroup : GPUImageFilterGroup() {
    init {
        addFilter(GPUImageFilter())
        addFilter(FloatParamFilter())
    }
}
