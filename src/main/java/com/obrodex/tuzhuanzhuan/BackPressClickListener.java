/*
 * Click listener that turns a tap into a back press on the host fragment's activity, then reports
 * the click to the analytics auto-track helper.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import com.obrodex.frame.base.BetterBaseFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressClickListener implements View.OnClickListener {
    public final ImagePreviewHost fragment;

    @Override
    public final void onClick(View view) {
        BetterBaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Going through the activity gives the tap the same handling as the system back key.
        fragment.getBetterActivity().onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public BackPressClickListener(ImagePreviewHost fragment) {
        this.fragment = fragment;
    }
}
