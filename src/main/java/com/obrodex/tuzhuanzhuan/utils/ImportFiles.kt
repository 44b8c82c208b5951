/*
 * Lists the files in the app's import folder whose formats match the category, passing the
 * category's formats as a string list to the shared loader.
 */
package com.obrodex.tuzhuanzhuan.utils

import com.obrodex.tuzhuanzhuan.ListUtils
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader.CategoryFormat
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader.FileInfo

/**
 * 获取导入目录下的文件
 */
suspend fun getImportFiles(category: CategoryFormat): MutableList<FileInfo> {
    val folderPath = FileUtils.getImportsDir().absolutePath
    return LocalFileLoader.getAllFiles(folderPath, ListUtils.toStringList(category.format))
}
