package com.obrodex.tuzhuanzhuan

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** A filter whose effect is mixed with the unfiltered picture by strength (0 none, 1 full). */
abstract class StrengthFilter : GPUImageFilter() {
    protected var strengthValue = 1f

    fun setStrength(strength: Float) {
        strengthValue = strength
    }
}
