/*
 * Click handler that ends voice recording and starts translation on the voice screen. Unless
 * recordReady is set, it only reports the click. Otherwise it resets the silence timer, hides the
 * recognition layout, stamps the start time, shows a loading dialog and stops recognition.
 */
package app.ui.listener;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import app.ui.helper.DialogManager;

import com.hd.trans.R;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.base.TransInit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TranslateClickListener implements View.OnClickListener {
    private final VoiceHomeActivity activity;

    public TranslateClickListener(VoiceHomeActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (!activity.recordReady) {
            // The click is still reported to analytics on this early return.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        activity.resetSilenceTimer();
        activity.recognitionLayout.setVisibility(View.GONE);
        Log.i("LYC", "onClick()->doTranslateRecord()");
        // elapsedRealtime is monotonic, so the stored start time does not shift when the wall
        // clock is changed.
        activity.startTime = SystemClock.elapsedRealtime();
        // 显示加载框，没有上下文时使用应用上下文取文案
        DialogManager dialogManager = activity.dialogHelper;
        int messageId = R.string.common_loading_message;
        Context context = dialogManager.activity;
        // The dialog helper's own activity supplies the loading text; when it is null the
        // application context is used, so the string lookup still works.
        dialogManager.showDialog((context == null ? TransInit.getTransApplicationContext() : context).getString(messageId), null, null);
        VoiceHomeActivity.stopRecognition(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
