package com.obrodex.tuzhuanzhuan

import com.obrodex.album.bean.MediaItem

/** A screen of the album picker that takes the checked items handed back to RCAlbumActivity. */
interface AlbumSelectionListener {
    fun onCheckListChanged(checkList: ArrayList<MediaItem>)
}
