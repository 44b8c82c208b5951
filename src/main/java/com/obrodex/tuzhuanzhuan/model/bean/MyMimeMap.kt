/*
 * A lookup needs the suffix in lower case with its dot. For example, ".JPG" must become ".jpg" to
 * find "image/jpeg". A suffix not in the map gives null.
 */
package com.obrodex.tuzhuanzhuan.model.bean

/**
 * MIME types by file suffix (with its dot, lower case), for opening a file in another app.
 */
object MyMimeMap {
    /**
     * The HashMap is mutable and held by a singleton object, so an entry added at run time is seen
     * by every caller. ".jpg" and ".jpeg" map to the same type.
     */
    val mimeMap: HashMap<String, String> = hashMapOf(
        ".txt" to "text/plain", ".html" to "text/html", ".pdf" to "application/pdf",
        ".doc" to "application/msword",
        ".docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        ".xls" to "application/vnd.ms-excel",
        ".xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        ".ppt" to "application/vnd.ms-powerpoint",
        ".pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        ".png" to "image/png", ".jpg" to "image/jpeg", ".jpeg" to "image/jpeg",
        ".mp3" to "audio/mpeg", ".wav" to "audio/x-wav", ".m4a" to "audio/mp4", ".amr" to "audio/amr",
        ".wma" to "audio/x-ms-wma", ".ogg" to "audio/ogg", ".aac" to "audio/aac", ".flac" to "audio/flac",
        ".zip" to "application/zip"
    )
}
