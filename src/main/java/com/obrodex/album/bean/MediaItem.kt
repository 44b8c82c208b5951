package com.obrodex.album.bean

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A picture or video of the album (AlbumHelper keeps the picked ones). Two items are the same file when
 *  their paths are equal, so a path handed in as preselected matches the item the query finds. */
@Parcelize
class MediaItem(
    var id: Long = 0,
    var uri: Uri? = null,
    var path: String = "",
) : Parcelable {
    override fun equals(other: Any?) = other is MediaItem && other.path == path

    override fun hashCode() = path.hashCode()
}
