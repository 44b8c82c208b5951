/*
 * Converts dp values to whole pixels using the system display metrics, which load once on first
 * use.
 */
package com.obrodex.tuzhuanzhuan.ui.view.mydrag

import android.content.res.Resources
import android.util.TypedValue

object DensityUtil {

    /**
     * 懒加载系统资源
     */
    private val sResource: Lazy<Resources> = lazy {
        val system = Resources.getSystem()
        val configuration = system.configuration
        //适配app字体大小
        if (configuration.fontScale != 1F) {
            configuration.fontScale = 1F
            system.updateConfiguration(configuration, system.displayMetrics)
        }
        system
    }

    /**
     * dp值转像素值
     */
    fun dp2px(dpValue: Float): Int {
        // Truncates toward zero, e.g. 10 dp at density 2.75 gives 27.5, then 27.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            sResource.value.displayMetrics
        ).toInt()
    }
}
