package com.obrodex.tuzhuanzhuan

/** A point in pixels. */
data class CoordinateBean(val x: Int, val y: Int)
