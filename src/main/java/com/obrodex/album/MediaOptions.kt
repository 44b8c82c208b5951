package com.obrodex.album

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the album picker lists and how many items it lets the user pick (handed over as "options"). */
@Parcelize
class MediaOptions(
    var pageSize: Int = 0,
    var maxNum: Int = 1,
    var minNum: Int = 1,
    /** 1 videos, 2 images, else both */
    @JvmField var mediaType: Int = 0,
    var maxDuration: Long = 0,
    var maxVideoSize: Long = 0,
    @JvmField var includeMimeTypes: ArrayList<MimeType>? = null,
    @JvmField var excludeMimeTypes: ArrayList<MimeType>? = null,
) : Parcelable
