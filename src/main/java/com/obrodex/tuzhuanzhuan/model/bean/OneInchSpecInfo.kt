package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Fixed spec with spec and tab both 1. The camera frame is 295 by 413, taller than it
 * is wide.
 */
object OneInchSpecInfo:SpecInfo(
    spec = 1,
    tab = 1,
    name = "一寸证件照",
    width = 295,
    height = 413,
    width_mm = 25,
    height_mm = 35
)
