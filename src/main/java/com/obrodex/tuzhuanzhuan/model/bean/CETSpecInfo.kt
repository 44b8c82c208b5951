package com.obrodex.tuzhuanzhuan.model.bean

/**
 * colorKeys and colorValues pair up by index: white #FFFFFF, blue #3C90E8, red #F00001.
 */
object CETSpecInfo : SpecInfo(
    tips = 40,
    desId = 4,
    name = "四六级证件照",
    widthMM = 144,
    heightMM = 192,
    photoWidth = 33,
    photoHeight = 48,
    colorKeys = listOf("white", "blue", "red"),
    colorValues = listOf("#FFFFFF", "#3C90E8", "#F00001")
)
