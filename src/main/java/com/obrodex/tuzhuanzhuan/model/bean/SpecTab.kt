/*
 * Int tab ids 1 to 5 for SpecInfo.tab, checked only at compile time.
 */
package com.obrodex.tuzhuanzhuan.model.bean

@Retention(AnnotationRetention.SOURCE)
annotation class SpecTab {
    companion object {
        const val hot = 1
        const val normal = 2
        const val passport = 3
        const val test = 4
        const val other = 5
    }
}
