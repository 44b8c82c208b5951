/*
 * Keeps the preview screen in step with ViewPager paging: each selected page is stored in the
 * shared ImagePreviewHost, shown in the counter and check mark, made the selector's current item,
 * and followed by a posted scroll of the recycler view. The scroll callbacks do nothing.
 */
package com.obrodex.tuzhuanzhuan

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.obrodex.album.bean.MediaItem

class PreviewPageListener(
        val state: ImagePreviewHost,
        val views: PreviewViews,
        val layoutManager: LinearLayoutManager
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        state.currentIndex = position
        val counter = (state.binding as PreviewViews).pageCounter
        // The counter is one-based, so page 0 of 5 images shows "1/5".
        counter.text = "${state.currentIndex + 1}/${state.imageList.size}"
        // An empty list or an out-of-range index gives null, which skips the selection and
        // scrolling steps.
        val selectedMedia: MediaItem? = if (state.imageList.isNotEmpty() && state.currentIndex < state.imageList.size) {
            state.imageList[state.currentIndex]
        } else null
        if (selectedMedia != null) {
            views.selectCheck.isSelected = state.mediaSelector.isSelected(selectedMedia)
            // Make the selected item the current one, then scroll the list to it
            val selectionManager = state.mediaSelector
            val previousItem = selectionManager.currentItem
            selectionManager.currentItem = selectedMedia
            selectionManager.indexOf(previousItem)
            val position = selectionManager.indexOf(selectionManager.currentItem)
            // The runnable is posted, so it runs later on the recycler view's message queue.
            val runnable = ScrollToPositionRunnable(layoutManager, position, state)
            (state.binding as PreviewViews).recyclerView.post(runnable)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
