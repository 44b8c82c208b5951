/*
 * Lists files of the category's formats from a fixed download folder under another app's external
 * data directory, using the shared external-file loader.
 */
package com.obrodex.tuzhuanzhuan.utils

import com.obrodex.tuzhuanzhuan.ListUtils
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader.CategoryFormat
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader.FileInfo

/**
 * 获取微信文件列表
 */
suspend fun getWeChatFiles(category: CategoryFormat): MutableList<FileInfo> {
    return LocalFileLoader.getExternalFiles("/Android/data/com.tencent.mm/MicroMsg/Download", ListUtils.toStringList(category.format))
}
