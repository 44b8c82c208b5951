/*
 * Countdown that stops voice recognition when the recording time runs out. On finish it resets the
 * silence timer, hides the recognition layout, stops recognition, shows a time-expired toast and
 * cancels itself. Ticks do nothing.
 */
package app.ui.listener;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.ui.activity.VoiceHomeActivity;

public class VoiceTimeoutTimer extends CountDownTimer {
    private final VoiceHomeActivity activity;

    public VoiceTimeoutTimer(VoiceHomeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        //时间到之停止识别(主要是录音时长到的时候，确保不再录音了)
        activity.resetSilenceTimer();
        activity.recognitionLayout.setVisibility(View.GONE);
        Log.i("LYC", "useTimer->doTranslateRecord()");
        // Mirrors the translate button's stop steps, but records no start time and shows no
        // loading dialog.
        VoiceHomeActivity.stopRecognition(activity);
        Toast.makeText(activity, R.string.voice_time_expired, Toast.LENGTH_SHORT).show();
        cancel();
    }
}
