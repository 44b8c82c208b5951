/*
 * Watermark colors as 24-bit RGB integers with no alpha byte.
 */
package com.obrodex.tuzhuanzhuan.model.bean

object RCWaterMarkColor {
    val BLACK = 0x000000
    val WHITE = 0xFFFFFF
    val RED = 0xF32C18
    val BLUE = 0x4F8DFF
    val ORANGE = 0xFF8F1E
}
