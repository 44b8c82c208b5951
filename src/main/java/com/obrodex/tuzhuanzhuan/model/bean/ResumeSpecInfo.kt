/*
 * Spec 22 on tab 5. The sizes 295×413 equal 25×35 mm at the inherited 300 dpi.
 */
package com.obrodex.tuzhuanzhuan.model.bean

object ResumeSpecInfo : SpecInfo(
    22,
    5,
    "简历照",
    width=295,
    height=413,
    width_mm = 25,
    height_mm = 35,
    colors = listOf("white", "blue", "red"),
    hex_colors = listOf("#FFFFFF", "#3C90E8", "#F00001"))
