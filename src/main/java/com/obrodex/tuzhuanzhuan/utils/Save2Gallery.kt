/*
 * Copies each non-empty image path into the recognize directory under a random UUID name that
 * keeps its extension. The media scanner is then asked to index the copies. The function returns
 * the paths that were copied successfully.
 */
package com.obrodex.tuzhuanzhuan.utils

import android.media.MediaScannerConnection
import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.AppUtils
import java.io.File
import java.util.UUID

/**
 * path 要保存到图库的图片路径数组
 */
suspend fun save2Gallery(path: Array<String>): ArrayList<String> {
    val sucList = ArrayList<String>()
    if (path.isEmpty()) return sucList
    val dir = FileUtils.instance.getRecognizeDir()
    // mkdir creates only the last level, so the parent of the recognize directory must already
    // exist.
    File(dir).apply { if (!exists())mkdir() }.let {
        path.forEach { old ->
            if (!TextUtils.isEmpty(old)) {
                val nf = File(
                    it,
                    FileUtils.instance.getFileNameAfterSeparator(old)
                )
                val name = FileUtils.instance.getFileNameWithoutExtension(nf.path)
                // replaceFirst swaps in the UUID for the base name, so photo.jpg becomes
                // <uuid>.jpg and repeated saves of one file do not overwrite each other.
                val np = File(nf.parentFile, nf.name.replaceFirst(
                    name!!,
                    UUID.randomUUID().toString()
                )).absolutePath
                if (FileUtils.instance.copyFile(
                        old,
                        np
                    )
                ) sucList.add(np)
            }
        }
        if (sucList.isNotEmpty()) {
            // The scan runs only when at least one copy succeeded, and no completion callback is
            // used.
            MediaScannerConnection.scanFile(
                AppUtils.context,
                sucList.toTypedArray(),
                null,
                null
            )
        }
    }
    return sucList
}
