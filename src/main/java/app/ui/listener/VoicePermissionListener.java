/*
 * Permission callback for the voice screen. On notifyCode it starts recognition with the
 * auto-start flag, but only when the activity's limit check passes. A false notifyResult opens the
 * app settings, and the list-based callback does nothing.
 */
package app.ui.listener;

import android.util.Log;

import app.utils.ShareCallback;
import app.util2.PermissionHelper2;

import com.hd.trans.ui.activity.VoiceHomeActivity;

import java.util.List;

public class VoicePermissionListener implements ShareCallback {
    private final VoiceHomeActivity activity;
    /**
     * Passed unchanged to startRecognition.
     */
    private final boolean autoStart;

    public VoicePermissionListener(VoiceHomeActivity activity, boolean autoStart) {
        this.activity = activity;
        this.autoStart = autoStart;
    }

    @Override
    public void notifyCode(int requestCode) {
        // When the check fails, recognition is not started and nothing else happens.
        if (activity.checkLimit(1027)) {
            //开始识别计时
            Log.i("LYC", "showPermissionDialogPreposition()->mTimer.start()");
            activity.startRecognition(autoStart);
        }
    }

    @Override
    public void notifyCodeWithList(int requestCode, List<String> deniedList) {

    }

    @Override
    public void notifyResult(boolean result, int requestCode, List<String> rejectedList) {
        if (!result) {
            //没权限
            PermissionHelper2.openAppSettings(activity);
        }
    }
}
