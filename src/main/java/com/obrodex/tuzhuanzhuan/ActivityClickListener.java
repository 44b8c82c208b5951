/*
 * Forwards each click to the activity's onClickViewItem and then passes the same view to
 * SensorsDataAutoTrackHelper.trackViewOnClick. The Intrinsics checks throw, naming the parameter,
 * if the activity or the view is null, before either call runs.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    public final RemoveImageWatermarkActivity activity;

    public ActivityClickListener(RemoveImageWatermarkActivity removeImageWatermarkActivity) {
        this.activity = removeImageWatermarkActivity;
    }

    @Override
    public final void onClick(View view) {
        RemoveImageWatermarkActivity removeImageWatermarkActivity = this.activity;
        Intrinsics.checkNotNullParameter(removeImageWatermarkActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        removeImageWatermarkActivity.onClickViewItem(view);
        // Runs after the handler, so a handler that throws leaves the click untracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
