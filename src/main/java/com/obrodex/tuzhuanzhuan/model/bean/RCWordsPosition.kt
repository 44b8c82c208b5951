package com.obrodex.tuzhuanzhuan.model.bean

/**
 * One recognised word and whether the user has selected it; stored as JSON in t_ocr_result.
 */
data class RCWordsPosition(var words: String = "", var isSelected: Boolean = false)
