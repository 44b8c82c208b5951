package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Pdf 页面方向
 */
enum class RCPdfDirection {
    // 横向
    Horizontal,
    // 纵向
    Vertical,
    // 自动
    Auto
}
