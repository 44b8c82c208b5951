/*
 * Reads the album's files or folders from MediaStore's external files table with the given
 * projection, selection and optional sortOrder. query maps each row to a MediaItem. queryAlbums
 * folds the rows into one Album per bucket id and sums the counts, both per folder and in a
 * leading all-files entry. The companion gives the content URI, the two projections and the
 * version check that chooses between them.
 */
package com.obrodex.tuzhuanzhuan

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import com.obrodex.album.bean.Album
import com.obrodex.album.bean.MediaItem

/**
 * One MediaStore query of the album: the files of [selection] (query()) or their folders (queryAlbums(),
 * led by an entry for all files named [allName]).
 */
class MediaQuery @JvmOverloads constructor(
    val context: Context,
    val projection: Array<String>,
    val selection: String,
    val allName: String = "",
) {
    /**
     * Null leaves the row order to the provider, and that order decides which rows give the folder
     * covers.
     */
    @JvmField
    var sortOrder: String? = null

    /**
     * A null cursor gives an empty list; use closes the cursor after the rows are read.
     */
    private fun <T> rows(read: (Cursor) -> T): List<T> =
        context.contentResolver.query(contentUri, projection, selection, null, sortOrder)?.use { c ->
            val list = ArrayList<T>()
            while (c.moveToNext()) list.add(read(c))
            list
        } ?: emptyList()

    private fun item(c: Cursor): MediaItem {
        val id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
        // When the projection has no DATA column, the path becomes an empty string.
        val path = c.getColumnIndex(MediaStore.MediaColumns.DATA).let { if (it < 0) null else c.getString(it) }
        return MediaItem(id, ContentUris.withAppendedId(contentUri, id), path ?: "")
    }

    fun query(): List<MediaItem> = rows(::item)

    fun queryAlbums(): List<Album> {
        val folders = LinkedHashMap<String, Album>()
        // The id "-1" marks the all-files entry apart from real bucket ids.
        val all = Album("-1", allName)
        rows { c ->
            val bucket = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)) ?: ""
            // before Android Q the query is grouped by folder and each row carries its folder's count
            val n = c.getColumnIndex(COUNT).let { if (it < 0) 1 else c.getInt(it) }
            // The first row of each bucket fixes that folder's name and cover uri; later rows only
            // add to its count.
            val album = folders.getOrPut(bucket) {
                Album(bucket, c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)) ?: "",
                    item(c).uri)
            }
            // Example: with no count column, rows from buckets A, A, B give A 2, B 1 and all 3;
            // with counts 5 for A and 3 for B, all is 8.
            album.count += n
            all.count += n
            // The all-files cover is the cover of the folder met first.
            if (all.coverUri == null) all.coverUri = album.coverUri
        }
        // The all-files entry comes first, then the folders in the order they were first met.
        return listOf(all) + folders.values
    }

    companion object {
        private const val COUNT = "count"

        @JvmField
        val contentUri = MediaStore.Files.getContentUri("external")

        @JvmField
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
        )

        /**
         * Adds a COUNT(*) column named count, which the count lookup in queryAlbums reads.
         */
        @JvmField
        val projectionQ = projection + "COUNT(*) AS $COUNT"

        /**
         * True from API level 29 on.
         */
        @JvmStatic
        fun isAndroidQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
