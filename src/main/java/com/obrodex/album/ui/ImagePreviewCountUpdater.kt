/*
 * Called with the selected count, it refreshes the import button's label and enabled state and the
 * current item's check mark.
 */
package com.obrodex.album.ui

import com.obrodex.album.R
import com.obrodex.tuzhuanzhuan.ImagePreviewHost
import com.obrodex.tuzhuanzhuan.PreviewViews

class ImagePreviewCountUpdater(
    private val dataBinding: PreviewViews,
    private val host: ImagePreviewHost
) : Function1<Int, Unit> {
    override fun invoke(integer: Int) {
        // Single-select mode with nothing picked shows the plain label; otherwise 2 picked of 9
        // formats as "2/9".
        dataBinding.importButton.text =
            if (host.selectMode == 1 && host.selectedCount.value == 0) {
                host.getString(R.string.sdk_import)
            } else {
                String.format(
                    host.getString(R.string.sdk_album_import),
                    "$integer/${host.maxCount}"
                )
            }
        val currentItem = host.currentIndex
        val images = host.imageList
        // An empty list or an index past its end gives null, which leaves the check mark and
        // enabled state unchanged.
        val mediaItem =
            if (images.isEmpty() || currentItem >= images.size) null else images[currentItem]

        if (mediaItem != null) {
            dataBinding.selectCheck.isSelected = host.mediaSelector.isSelected(mediaItem)
            // With selectMode 3, a count of 2 disables the button and 3 enables it.
            dataBinding.importButton.isEnabled =
                integer >= host.selectMode || host.selectMode == 1
        }
    }
}
