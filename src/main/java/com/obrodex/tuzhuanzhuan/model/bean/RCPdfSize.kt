package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Page size of a generated PDF; Auto keeps the image size.
 */
enum class RCPdfSize {
    Auto, A3, A4, A5, B4, B5
}
