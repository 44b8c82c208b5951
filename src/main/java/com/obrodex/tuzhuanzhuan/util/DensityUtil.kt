/*
 * Converts dp to pixels through the system Resources, whose font scale is reset to 1 on first use.
 */
package com.obrodex.tuzhuanzhuan.util

import android.content.res.Resources
import android.util.TypedValue

object DensityUtil {
    fun dp2px(dpValue: Float): Int {
        // toInt truncates: 0.75dp at density 1.5 yields 1.125, so 1 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue, sResource.displayMetrics
        ).toInt()
    }

    private val sResource by lazy {
        val instance = Resources.getSystem()
        //字体大小没有变化时，不改变fontSize
        if (instance.configuration.fontScale != 1f) {
            instance.configuration.fontScale = 1f
            instance.updateConfiguration(instance.configuration, instance.displayMetrics)
        }
        instance
    }
}
