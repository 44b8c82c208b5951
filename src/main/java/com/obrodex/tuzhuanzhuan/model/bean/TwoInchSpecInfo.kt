/*
 * Two-inch ID photo spec: 413×579 pixels, printed at 35×49 mm.
 */
package com.obrodex.tuzhuanzhuan.model.bean

object TwoInchSpecInfo : SpecInfo(
    4,
    1,
    "二寸证件照",
    width = 413,
    height = 579,
    width_mm = 35,
    height_mm = 49
)
