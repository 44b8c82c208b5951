package com.obrodex.tuzhuanzhuan.model.bean

/**
 * The office format a PDF is converted to; pdfToOffice sends `type` as the upload's target
 * type and maps the ordinals 2 and 3 to Excel and PowerPoint.
 */
enum class RCToPDFFileType(val type: String) {
    PDF("pdf"), WORD("docx"), EXCEL("xlsx"), PPT("pptx")
}
