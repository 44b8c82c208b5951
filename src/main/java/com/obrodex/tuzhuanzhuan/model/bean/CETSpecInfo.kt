/*
 * Provides one fixed SpecInfo whose colors pair by index with hex_colors, for example blue with
 * #3C90E8.
 */
package com.obrodex.tuzhuanzhuan.model.bean

object CETSpecInfo : SpecInfo(
    spec = 40,
    tab = 4,
    name = "四六级证件照",
    width = 144,
    height = 192,
    width_mm = 33,
    height_mm = 48,
    colors = listOf("white", "blue", "red"),
    hex_colors = listOf("#FFFFFF", "#3C90E8", "#F00001")
)
