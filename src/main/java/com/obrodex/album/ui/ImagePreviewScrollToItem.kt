/*
 * Moves the preview pager to the page that holds a given media item, ignoring both Int arguments.
 */
package com.obrodex.album.ui

import com.obrodex.album.bean.MediaItem
import com.obrodex.tuzhuanzhuan.ImagePreviewHost
import com.obrodex.tuzhuanzhuan.PreviewViews

class ImagePreviewScrollToItem(
    private val host: ImagePreviewHost,
    private val thisRun: PreviewViews
) : Function3<MediaItem, Int, Int, Unit> {
    override fun invoke(p1: MediaItem, p2: Int, p3: Int) {
        val index = host.imageList.indexOf(p1)
        // indexOf gives -1 when the item is absent, and in that case the pager stays where it is.
        if (index >= 0) thisRun.viewPager.setCurrentItem(index)
    }

}
