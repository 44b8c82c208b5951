package com.obrodex.tuzhuanzhuan.model.bean

/** A page's paragraph and line boxes in source-image pixels, drawn over the page on the box screen. */
data class RCOcrResultDetail(
    var paragraphs: List<List<RCTextBox>> = arrayListOf(),
    var lines: List<List<RCTextBox>> = arrayListOf()
)

/** One box; a paragraph box is drawn index columns of sepWidth to the right. */
data class RCTextBox(
    var left: Int = 0,
    var top: Int = 0,
    var right: Int = 0,
    var bottom: Int = 0,
    var index: Int = 0,
    var sepWidth: Float = 0f
)
