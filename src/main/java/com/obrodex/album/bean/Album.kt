package com.obrodex.album.bean

import android.net.Uri

/** A folder (MediaStore bucket) of the album; id "-1" stands for all of them. */
class Album(
    @JvmField var id: String = "-1",
    var name: String = "",
    var coverUri: Uri? = null,
    var count: Int = 0,
)
