package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Fixed spec with specType and specOption both 1. The camera frame is 295 by 413, taller than it
 * is wide.
 */
object OneInchSpecInfo:SpecInfo(
    specType = 1,
    specOption = 1,
    specTag = "一寸证件照",
    cameraWidth = 295,
    cameraHeight = 413,
    tipHorizontalMarginPercent = 25,
    tipTopMarginPercent = 35
)
