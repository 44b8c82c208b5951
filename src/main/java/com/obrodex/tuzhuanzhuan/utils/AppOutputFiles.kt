/*
 * Collects files of the given category's formats from the app's own output folders into one list.
 * Four fixed folders are scanned first, then each direct subfolder of a shared folder under the
 * storage root; results are appended in that order and are not deduplicated.
 */
package com.obrodex.tuzhuanzhuan.utils

import android.util.Log
import com.obrodex.tuzhuanzhuan.ListUtils
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader.CategoryFormat
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader.FileInfo
import java.io.File

/**
 * 获取APP目录下的文件
 */
suspend fun getAppOutputFiles(category: CategoryFormat): MutableList<FileInfo> {
    val fileInfoList = mutableListOf<FileInfo>()

    fileInfoList.addAll(LocalFileLoader.getAllFiles(FileUtils.getCompressDir().absolutePath, ListUtils.toStringList(category.format)))
    fileInfoList.addAll(LocalFileLoader.getAllFiles(FileUtils.getDownloadDir().absolutePath, ListUtils.toStringList(category.format)))
    fileInfoList.addAll(LocalFileLoader.getAllFiles(FileUtils.getOcrCameraDir().absolutePath, ListUtils.toStringList(category.format)))
    fileInfoList.addAll(LocalFileLoader.getAllFiles(FileUtils.getPdfDir().absolutePath, ListUtils.toStringList(category.format)))

    val rootDir = FileUtils.getStorageRoot();
    // 使用共享路径
    val output: File = File(rootDir, "//HDOCRFiles/Share")
    // 检查文件夹是否存在
    if (!output.exists()) {
        // The shared folder is created on first use so that the listing below has a directory to
        // read.
        output.mkdirs()
    }

    Log.v("shareRain", "output:" + output.absolutePath)
    // listFiles returns null when the path is not a readable directory, and the null check turns
    // that into no extra entries.
    val files: Array<File>? = output.listFiles()
    if (files != null) {
        for (file: File in files) {
            // Only subfolders are scanned, so plain files placed directly in the shared folder are
            // skipped.
            if (file.isDirectory()) {
                fileInfoList.addAll(LocalFileLoader.getAllFiles(file.absolutePath, ListUtils.toStringList(category.format)))
            }
        }
    }

    return fileInfoList
}
