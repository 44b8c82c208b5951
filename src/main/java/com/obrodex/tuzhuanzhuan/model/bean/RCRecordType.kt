package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Kind of a row in t_ocr_table. Lists sort by value descending, so folders come before files.
 */
enum class RCRecordType(val value: Int) {
    FILE(0),
    FOLDER(1),
    IDFOLDER(2)
}
