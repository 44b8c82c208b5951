package com.obrodex.tuzhuanzhuan.model.bean

/**
 * File kinds a result can hold; type is the code stored in t_ocr_result.fileType.
 */
enum class RCFileType(val type: Int, val suffix: String) {
    PNG(0, "png"),
    TXT(1, "txt"),
    PDF(2, "pdf"),
    DOC(3, "doc"),
    DOCX(4, "docx"),
    DOT(5, "dot"),
    XLS(6, "xls"),
    XLSX(7, "xlsx"),
    XLT(8, "xlt"),
    XLA(9, "xla"),
    PPT(10, "ppt"),
    PPTX(11, "pptx"),
    PPS(12, "pps"),
    PPA(13, "ppa"),
    POT(14, "pot"),
    HTML(15, "html"),
    MP3(16, "mp3"),
    WAV(17, "wav"),
    WMA(18, "wma"),
    OGG(19, "ogg"),
    AAC(20, "aac"),
    FLAC(21, "flac"),
    AMR(22, "amr")
}
