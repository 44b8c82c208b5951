/*
 * Handles a popup action on a voice record. It first stops any running playback in the owning
 * activity and its play view. Then, if checkLimit(1031) passes, it asks the activity to confirm
 * deleting the record at the adapter's clickedPosition. The popup is closed whether or not a
 * listener is set.
 */
package app.home.click;

import android.view.View;

import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.adapter.RecordVoiceAdapter;
import com.hd.trans.widgets.VoicePlayView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PlayRecordClickListener implements View.OnClickListener {

    public final RecordVoiceAdapter adapter;
    public final View itemView;

    public PlayRecordClickListener(RecordVoiceAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (adapter.listener != null) {
            int position = adapter.clickedPosition;
            VoiceHomeActivity activity = ((VoiceHomeActivity.VoiceHomeActivityListener) adapter.listener).activity;
            // Playback is stopped before the delete prompt, so audio is not left running while the
            // prompt is shown.
            if (activity.isVoicePlaying()) {
                activity.stopVoicePlay();
                VoicePlayView playView = activity.voicePlayView;
                // The play view may be null, so only its stopPlay is guarded; the activity's
                // stopVoicePlay has already run.
                if (playView != null) {
                    playView.stopPlay();
                }
            }
            if (activity.checkLimit(1031)) {
                activity.confirmDelete(position);
            }
        }
        adapter.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
