package com.obrodex.tuzhuanzhuan

import android.graphics.Color

/** ID-photo backgrounds as top-to-bottom gradient stops (a plain colour is two equal stops). */
object GradientColors {
    val WHITE = intArrayOf(Color.WHITE, Color.WHITE)
    val RED = intArrayOf(Color.rgb(0xD9, 0x00, 0x1B), Color.rgb(0xD9, 0x00, 0x1B))
    val BLUE = intArrayOf(Color.rgb(0x43, 0x8E, 0xDB), Color.rgb(0x43, 0x8E, 0xDB))
    val RED_GRADUAL = intArrayOf(Color.rgb(0xD9, 0x00, 0x1B), Color.rgb(0xFF, 0xD6, 0xD6))
    val BLUE_GRADUAL = intArrayOf(Color.rgb(0x43, 0x8E, 0xDB), Color.rgb(0xD6, 0xE8, 0xFF))
    val GRAY_GRADUAL = intArrayOf(Color.rgb(0x80, 0x80, 0x80), Color.rgb(0xF0, 0xF0, 0xF0))
}
