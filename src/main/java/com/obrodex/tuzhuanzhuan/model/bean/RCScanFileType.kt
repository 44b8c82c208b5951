/*
 * Source categories for scanned files; each value equals its constant's name.
 */
package com.obrodex.tuzhuanzhuan.model.bean

/**
 * @Description 扫描文件类型
 */
enum class RCScanFileType(var value: String) {
    QQ("QQ"),
    WE_CHAT("WE_CHAT"),
    OTHER("OTHER")
}
