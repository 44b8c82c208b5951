package com.obrodex.tuzhuanzhuan.model.bean

/**
 * 文字识别 (api/v4/quickocr) 的返回: 任务标记、下载地址、按行与智能分段的文字、文字位置和图片尺寸。
 */
data class RCOcrBean(
    var tasktag: String = "",
    var downurl: String = "",
    var txtcontent: String = "",
    var smartText: String = "",
    var wordpostion: List<RCWordsPosition>? = null,
    var imagesize: RCImageSize? = null
) : RCApiData()
