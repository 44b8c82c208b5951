/*
 * Click handler that hands a view click to the voice home activity's back handling, then reports
 * the click to the analytics auto-track helper.
 */
package app.ui.listener;

import android.view.View;

import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BackClickListener implements View.OnClickListener {
    private final VoiceHomeActivity activity;

    public BackClickListener(VoiceHomeActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The click is reported only after back handling returns.
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
