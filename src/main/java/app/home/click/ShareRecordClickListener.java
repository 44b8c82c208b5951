/*
 * Opens a share sheet for the voice record picked in the adapter's popup. Playback is stopped
 * first. When checkLimit(1030) passes, a ShareDialog is built from a ShareSheetParams whose item
 * clicks go to a ShareOptionListener holding the activity and the record position. The dialog is
 * stored on the activity and shown, then usage is flushed. The popup is dismissed on every path.
 */
package app.home.click;

import android.view.View;

import app.ui.dialog.ShareSheetParams;
import app.ui.listener.ShareOptionListener;
import com.hd.trans.framework.dialog.ShareDialog;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.adapter.RecordVoiceAdapter;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.widgets.VoicePlayView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShareRecordClickListener implements View.OnClickListener {

    public final RecordVoiceAdapter adapter;
    public final View itemView;

    public ShareRecordClickListener(RecordVoiceAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (adapter.listener != null) {
            int position = adapter.clickedPosition;
            VoiceHomeActivity activity = ((VoiceHomeActivity.VoiceHomeActivityListener) adapter.listener).activity;
            if (activity.isVoicePlaying()) {
                activity.stopVoicePlay();
                VoicePlayView playView = activity.voicePlayView;
                if (playView != null) {
                    playView.stopPlay();
                }
            }
            if (activity.checkLimit(1030)) {
                ShareSheetParams params = new ShareSheetParams();
                params.maxItems = TransInit.getPrimaryColor();
                // The position is copied into the option listener now, so a chosen share option
                // acts on the record tapped here.
                params.itemClickListener = new ShareOptionListener(activity, position);
                // Keeping the dialog in activity.shareDialog lets the activity reach it later, and
                // each tap replaces the previous reference.
                activity.shareDialog = new ShareDialog(params, false);
                activity.shareDialog.show(activity.getSupportFragmentManager(), "TextHomeActivity");
                // Usage is flushed as soon as the dialog is shown, not when a share option is
                // chosen.
                activity.flushLimitUsage();
            }
        }
        adapter.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
