/*
 * Holds two before-and-after pairs of Int resource ids, paired by their number suffix.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class PictureProcessingExample(
    val originDrawableRes1: Int,
    val repairedDrawableRes1: Int,
    val originDrawableRes2: Int,
    val repairedDrawableRes2: Int
)
