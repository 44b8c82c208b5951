/*
 * Handles a click that imports images from a preview. If the click passes the throttle check, it
 * logs an analytics event and makes sure at least one image is selected, using the fallback below.
 * It then sends the selection from a coroutine in the host's lifecycle scope.
 */
package com.obrodex.tuzhuanzhuan

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obrodex.album.AlbumHelper
import com.obrodex.album.ui.sendPickedImages
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch

class ClickListener(@JvmField val previewFragment: ImagePreviewHost) : View.OnClickListener {
    override fun onClick(v: View) {
        if (AppUtils.shouldAcceptClick()) {
            AlbumHelper.scEvent("导入")
            var result = previewFragment.mediaSelector.selectedItems()
            if (result.isEmpty() && !previewFragment.imageList.isEmpty()) {
                // Nothing selected yet: fall back to the image currently shown, if its position is in range
                val position = previewFragment.currentIndex
                val list = previewFragment.imageList
                val item = if (list.isNotEmpty() && position < list.size) list[position] else null
                if (null != item) {
                    previewFragment.mediaSelector.select(item)
                }
            }
            // Read the selection again so that an item chosen by the fallback is included in what
            // gets sent.
            result = previewFragment.mediaSelector.selectedItems()
            result.takeIf { it.isNotEmpty() }?.let {
                previewFragment.lifecycleScope.launch {
                    previewFragment.sendPickedImages(result)
                }
            }
        }
        // This runs whether or not the click was accepted.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
