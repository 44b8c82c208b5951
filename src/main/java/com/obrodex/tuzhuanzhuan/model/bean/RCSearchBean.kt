/*
 * Pairs a title and content text with an OCR record bean.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class RCSearchBean(
        var title: CharSequence = "",
        var content: CharSequence = "",
        var ocrRecordBean: com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
)
