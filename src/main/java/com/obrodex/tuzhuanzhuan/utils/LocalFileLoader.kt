package com.obrodex.tuzhuanzhuan.utils

import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * The local documents the file screens list: the categories with their suffixes, one file's
 * details, and the folder scans behind the file-source lists (ImportFiles, QqFiles, WeChatFiles,
 * AppOutputFiles; SdCardFiles queries MediaStore with filesUri and projection).
 */
object LocalFileLoader {
    val filesUri: Uri = MediaStore.Files.getContentUri("external")

    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.TITLE,
        MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MIME_TYPE
    )

    enum class CategoryFormat(vararg val format: String) {
        PDF("pdf"),
        WORD("doc", "docx", "dot"),
        EXCEL("xls", "xlsx", "xlt", "xla"),
        PPT("ppt", "pptx", "pps", "ppa", "pot"),
        AUDIO("mp3", "wav", "m4a", "amr", "wma", "ogg", "aac", "flac"),
        DOCUMENT_TRANSLATE("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt")
    }

    /** One file; the same path found by two sources counts once. */
    class FileInfo {
        @JvmField var name: String = ""
        @JvmField var path: String = ""
        @JvmField var uri: Uri? = null
        @JvmField var size: Long = 0
        @JvmField var sizeText: String = ""
        @JvmField var modifiedText: String = ""
        @JvmField var dateText: String = ""
        @JvmField var lastModified: Long = 0
        @JvmField var extension: String = ""
        @JvmField var mimeType: String? = null

        override fun equals(other: Any?) = other is FileInfo && other.path == path

        override fun hashCode() = path.hashCode()
    }

    /** The files directly in folderPath whose suffix is one of suffixes (all when empty), newest first. */
    fun getAllFiles(folderPath: String, suffixes: List<String>): MutableList<FileInfo> {
        val files = File(folderPath).listFiles() ?: return mutableListOf()
        return files.filter { it.isFile && (suffixes.isEmpty() || suffixes.contains(it.extension.lowercase())) }
            .sortedByDescending { it.lastModified() }
            .mapTo(mutableListOf()) { file ->
                FileInfo().apply {
                    name = file.name
                    path = file.absolutePath
                    uri = Uri.fromFile(file)
                    size = file.length()
                    sizeText = FileUtils.formatFileSize(size)
                    lastModified = file.lastModified()
                    modifiedText = DateUtils.formatYmdHm(lastModified)
                    dateText = DateUtils.formatYmd(lastModified)
                    extension = FileUtils.getFileExtension(path)
                }
            }
    }

    /** getAllFiles on a folder under the shared storage root, such as another app's download folder. */
    fun getExternalFiles(relativePath: String, suffixes: List<String>): MutableList<FileInfo> =
        getAllFiles(Environment.getExternalStorageDirectory().absolutePath + relativePath, suffixes)
}
