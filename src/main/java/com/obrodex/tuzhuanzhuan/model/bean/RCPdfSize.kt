package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Page size of a generated PDF, in PDF points (1/72 inch) upright; Auto keeps the image's proportions.
 */
enum class RCPdfSize(val width: Int, val height: Int) {
    Auto(0, 0), A3(842, 1191), A4(595, 842), A5(420, 595), B4(709, 1001), B5(499, 709)
}
