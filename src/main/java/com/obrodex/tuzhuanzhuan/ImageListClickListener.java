/*
 * Click handler for the image list that opens the fragment's album popup when one exists, then
 * reports the click to the analytics tracker.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import com.obrodex.album.ui.AlbumPop;
import com.obrodex.album.ui.ImageListFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ImageListClickListener implements View.OnClickListener {
    public final ImageListFragment fragment;

    public ImageListClickListener(ImageListFragment imageListFragment) {
        this.fragment = imageListFragment;
    }

    @Override
    public final void onClick(View view) {
        AlbumPop pop = this.fragment.albumPop;
        // The popup may be absent, in which case only the tracking call runs.
        if (pop != null) {
            pop.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
