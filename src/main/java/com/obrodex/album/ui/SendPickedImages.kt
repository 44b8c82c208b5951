/*
 * Resolves a file path for each picked item on the IO dispatcher, stores it back into the item,
 * then passes the ordered paths to AlbumHelper.onPickResult.
 */
package com.obrodex.album.ui

import android.text.TextUtils
import com.obrodex.album.AlbumHelper
import com.obrodex.album.bean.MediaItem
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ImagePreviewHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImagePreviewHost.sendPickedImages(mediaList: ArrayList<MediaItem>) {
    val filterList = arrayListOf<String>()
    withContext(Dispatchers.IO) {
        for (p in mediaList) {
            // Items whose path is null or empty fall back to a lookup by uri and id.
            val pPath = if (!TextUtils.isEmpty(p.path)) p.path
            else AppUtils.getPathFromUri(
                requireActivity(),
                p.uri,
                p.id,
            )
            p.path = pPath
            filterList.add(pPath)
        }
    }
    // Runs after withContext returns, so the callback gets every resolved path; nothing happens
    // when no callback is set.
    AlbumHelper.onPickResult?.invoke(requireActivity(), filterList)
}
