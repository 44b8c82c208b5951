/*
 * Lists the background color keys for ID photos as string constants in the companion of a
 * source-retained annotation class.
 */
package com.obrodex.tuzhuanzhuan.model.bean

@Retention(AnnotationRetention.SOURCE)
annotation class IdPhotoBgColor {
    companion object {
        const val RED = "red"
        const val RED_GRADUAL = "red_gradual"
        const val BLUE = "blue"
        const val WHITE = "white"
        const val BLUE_GRADUAL = "blue_gradual"
        const val GRAY_GRADUAL = "gray_gradual"
    }
}
