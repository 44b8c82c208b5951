package com.obrodex.tuzhuanzhuan.model.bean

/**
 * One entry of a folder in the file manager (/app/fileManager); id tells the entries apart in
 * the breadcrumb bar.
 */
data class RCFileBean(
    val id: Int,
    val name: String,
    val path: String,
    val isDirectory: Boolean
)
