/*
 * Handles a top bar click by resetting the holder of the wrapped callback and then reporting the
 * click to Sensors Data auto-tracking.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import com.obrodex.frame.views.title.CstTopBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class OnTopBarClickListener implements View.OnClickListener {
    public final ChainedCallback callback;

    public OnTopBarClickListener(ChainedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        ChainedCallback chainedCallback = this.callback;
        int i = CstTopBar.position;
        // Resets the holder before tracking, so the reset happens even if tracking fails.
        chainedCallback.holder.reset();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
