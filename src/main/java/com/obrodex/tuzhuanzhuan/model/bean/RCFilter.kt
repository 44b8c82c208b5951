package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Image filters; type is the code stored in t_ocr_result.filter, des the name shown under its preview.
 */
enum class RCFilter(val type: Int, val des: String) {
    Original(0, "原图"),
    AutoLevel(1, "自动"),
    Light(2, "增亮"),
    LightAndSharpen(3, "增亮锐化"),
    Saturation(4, "增艳"),
    Gray(5, "灰度"),
    WhiteAndBlack(6, "黑白"),
    Economy(7, "省墨"),
    SketchFilter(8, "素描"),
    ToonFilter(9, "卡通"),
    Distortion(10, "扭曲")
}
