package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Image filters; type is the code stored in t_ocr_result.filter.
 */
enum class RCFilter(val type: Int) {
    Original(0),
    AutoLevel(1),
    Light(2),
    LightAndSharpen(3),
    Saturation(4),
    Gray(5),
    WhiteAndBlack(6),
    Economy(7),
    SketchFilter(8),
    ToonFilter(9),
    Distortion(10)
}
