/*
 * Queries the platform media store for files that match a category and turns each row into a
 * FileInfo. It first builds a selection that filters by media type for audio and by positive size
 * otherwise, then ORs one path-suffix match per format. Rows come back newest first. For each row,
 * the path, size and time fall back to other sources when the store leaves them empty or zero, and
 * the final name is taken from the path.
 */
package com.obrodex.tuzhuanzhuan.utils

import android.content.ContentUris
import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.ContentResolverCompat
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.ListUtils
import com.obrodex.tuzhuanzhuan.PathResolver
import com.obrodex.tuzhuanzhuan.context
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader.CategoryFormat
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader.FileInfo
import java.io.File

/**
 * 获取SD卡文件列表
 */
suspend fun getSDCardFiles(category: CategoryFormat): MutableList<FileInfo> {
    val fileInfoList = mutableListOf<FileInfo>()

    // 使用 MediaStore 查询
    val builder = StringBuilder()
    val suffixes = ListUtils.toStringList(category.format)
    // Zero means no media-type filter, and only the audio category sets one.
    var mediaMatchValue = 0
    if (category == CategoryFormat.AUDIO) {
        mediaMatchValue = MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
    }
    // Without a media type, only rows whose recorded size is above zero are kept.
    if (mediaMatchValue == 0) {
        builder.append(MediaStore.Images.Media.SIZE)
        builder.append(" > ")
        builder.append(0)
    } else {
        builder.append(MediaStore.Files.FileColumns.MEDIA_TYPE)
        builder.append("=")
        builder.append(mediaMatchValue)
    }
    // Each suffix becomes a LIKE match on the end of the stored path; the matches are joined with
    // OR and wrapped in parentheses. For suffixes pdf and doc on a non-audio category, the
    // selection is _size > 0 AND (_data LIKE '%pdf' OR _data LIKE '%doc').
    if (suffixes.isNotEmpty()) {
        builder.append(" AND (")
        for (i in 0 until suffixes.size) {
            ConcatUtils.appendFour(
                builder,
                MediaStore.Files.FileColumns.DATA,
                " LIKE '%",
                suffixes[i],
                "'"
            )
            if (i < suffixes.size - 1) {
                builder.append(" OR ")
            }
        }
        builder.append(")")
    }
    // Rows are ordered by the store's modification time, newest first.
    val cursor: Cursor = ContentResolverCompat.query(
        context.getContentResolver(), LocalFileLoader.filesUri,
        LocalFileLoader.projection, builder.toString(), null,
        MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC", null
    )!!
    // The finally block closes the cursor even if reading a row throws.
    try {
    while (cursor.moveToNext()) {
        val fileInfo = FileInfo()
        // The title is set only for now; it is replaced by the last path segment further down.
        val name: String = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE))
        fileInfo.name = name
        val uri = ContentUris.withAppendedId(
            MediaStore.Files.getContentUri("external"),
            cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
        )
        fileInfo.uri = uri
        var path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
        // DATA 字段为空时，通过 Uri 解析路径
        if (TextUtils.isEmpty(path)) {
            path = PathResolver.getPath(context, uri)
        }
        fileInfo.path = path
        val size: Long = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
        fileInfo.size = size
        var modifiedTime: Long
        if (size == 0L) {
            // size为0时，通过文件对象获取
            val file = File(path)
            fileInfo.size = file.length()
            modifiedTime = file.lastModified()
        } else {
            // The store keeps modification time in seconds, but the date formatters take
            // milliseconds, so 1700000000 becomes 1700000000000.
            modifiedTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000
        }
        fileInfo.modifiedText = DateUtils.formatYmdHm(modifiedTime)
        val sizeText: String = FileUtils.formatFileSize(fileInfo.size)
        fileInfo.sizeText = sizeText
        fileInfo.dateText = DateUtils.formatYmd(modifiedTime)
        fileInfo.lastModified = modifiedTime
        val extension: String = FileUtils.getFileExtension(fileInfo.path)
        fileInfo.extension = extension
        // 以文件路径中的名称为准
        val fileName = File(path).name
        fileInfo.name = fileName
        fileInfo.mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE))
        fileInfoList.add(fileInfo)
    }
    } finally {
        cursor.close()
    }
    return fileInfoList
}
