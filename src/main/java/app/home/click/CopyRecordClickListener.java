/*
 * Copies the original and translated text of one voice record to the clipboard when this popup
 * action is tapped. The record is the one at the adapter's clickedPosition, and the owning
 * activity is reached through the adapter's listener. The copy runs only when the activity's
 * checkLimit(1029) passes, and flushLimitUsage follows a successful copy. The popup is dismissed
 * on every path.
 */
package app.home.click;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.adapter.RecordVoiceAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CopyRecordClickListener implements View.OnClickListener {

    public final RecordVoiceAdapter adapter;
    public final View itemView;

    public CopyRecordClickListener(RecordVoiceAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Without a listener there is no activity to reach, so the tap only closes the popup and
        // is tracked.
        if (adapter.listener != null) {
            int position = adapter.clickedPosition;
            VoiceHomeActivity activity = ((VoiceHomeActivity.VoiceHomeActivityListener) adapter.listener).activity;
            if (activity.checkLimit(1029)) {
                TranslateRecord record = (TranslateRecord) activity.recordAdapter.getItem(position);
                // The two texts are joined by CRLF, so "Hello" and "Bonjour" become
                // "Hello\r\nBonjour" on the clipboard.
                ClipData clipData = ClipData.newPlainText("Label",
                        record.getContentOrig() + "\r\n" + record.getContentTranslate());
                activity.clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(activity, "\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f", Toast.LENGTH_SHORT).show();
                // flushLimitUsage is reached only after a copy, so a tap blocked by checkLimit
                // does not flush anything.
                activity.flushLimitUsage();
            }
        }
        adapter.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
