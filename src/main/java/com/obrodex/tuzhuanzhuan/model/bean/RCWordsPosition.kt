package com.obrodex.tuzhuanzhuan.model.bean

/**
 * One recognised word, its four corners in the source image (top left, top right, bottom right, bottom left)
 * and whether the user has selected it; stored as JSON in t_ocr_result.
 */
data class RCWordsPosition(
    var words: String = "",
    var isSelected: Boolean = false,
    var vertexes_location: List<RCPoint> = arrayListOf()
)
