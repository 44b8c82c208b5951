package com.obrodex.tuzhuanzhuan

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter

class PreviewModules : GPUImageFilterGroup() {
    /**
     * Registered in order: the brightness filter first, then the sharpen filter.
     */
    init {
        addFilter(GPUImageBrightnessFilter())
        addFilter(GPUImageSharpenFilter())
    }
}
