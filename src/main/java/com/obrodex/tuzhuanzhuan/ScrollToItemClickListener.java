/*
 * Click handler that scrolls the preview's recycler view to the media item the host currently
 * shows. It reads the host's image list and current index, finds that item's position in the
 * host's media selector, and posts a ScrollToPositionRunnable to the recycler view so the scroll
 * runs on a later pass of the view's message queue. The click is sent to the analytics tracker
 * whenever the method does not throw.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrodex.album.bean.MediaItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToItemClickListener implements View.OnClickListener {
    public final ImagePreviewHost host;
    public final LinearLayoutManager layoutManager;

    public ScrollToItemClickListener(ImagePreviewHost host, LinearLayoutManager layoutManager) {
        this.host = host;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.host, "this$0");
        Intrinsics.checkNotNullParameter(layoutManager, "$layoutManager");
        ArrayList<MediaItem> imageList = this.host.imageList;
        MediaItem mediaItem = null;
        // An unset image list throws UninitializedPropertyAccessException instead of being treated
        // as empty.
        if (imageList == null) {
            Intrinsics.throwUninitializedProperty("imageList");
            throw null;
        }
        if (!imageList.isEmpty()) {
            int currentIndex = this.host.currentIndex;
            List<MediaItem> list = this.host.imageList;
            if (list == null) {
                Intrinsics.throwUninitializedProperty("imageList");
                throw null;
            }
            Intrinsics.checkNotNullParameter(list, "list");
            // A position at or past the end leaves mediaItem null, so nothing scrolls.
            if (!list.isEmpty() && currentIndex < list.size()) {
                mediaItem = list.get(currentIndex);
            }
            // The scroll target is the item's index within mediaSelector, not currentIndex itself.
            if (mediaItem != null) {
                ((PreviewViews) this.host.binding).recyclerView.post(new ScrollToPositionRunnable(layoutManager, this.host.mediaSelector.indexOf(mediaItem), this.host));
            }
        }
        // Also reached for an empty list, so every click that does not throw is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
