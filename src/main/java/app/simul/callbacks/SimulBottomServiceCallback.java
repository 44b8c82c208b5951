/*
 * Receives speech-recognition events for the bottom simultaneous panel. Each result replaces the
 * original text, hides the voice icon and, after a 10 ms post, scrolls both the original and
 * translation views to their ends. On the last result, a non-empty temp is translated from the
 * target language back to the source language, and SimulBottomTranslateCallback appends the
 * output. Errors and progress cancel the activity's limit timer.
 */
package app.simul.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.voice.service.ServiceCallback;
import com.hd.trans.R;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.ui.fragment.SimulBottomFragment;

public class SimulBottomServiceCallback implements ServiceCallback {

    public final SimulBottomFragment fragment;

    public SimulBottomServiceCallback(SimulBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result, int index, boolean isLast, String temp) {
        fragment.voiceIconLayout.setVisibility(View.GONE);
        fragment.originalText.setText(result);
        // The 10 ms delay lets the new text lay out before fullScroll runs, so the scroll reaches
        // the true end.
        fragment.originalScroll.postDelayed(this::scheduleShowCard, 10);
        fragment.transScroll.postDelayed(this::resetCountdown, 10);

        // Translation is requested only on the final result with a non-empty temp, so partial
        // results update the text without calling the translator.
        if (isLast) {
            if (!TextUtils.isEmpty(temp)) {
                // the bottom side translates from the translation language back to the original one
                String fromCode = ((SolneRoLanguage) fragment.model.getTargetLanguage().getValue()).getTranslateCode();
                String toCode = ((SolneRoLanguage) fragment.model.getSourceLanguage().getValue()).getTranslateCode();
                fragment.translateComponent.translationText(temp, fromCode, toCode, new SimulBottomTranslateCallback(fragment));
            }
        }
    }

    @Override
    public void onErrorCode(String msg, int errorCode) {
        Toast.makeText(fragment.activity, R.string.voice_service_busy, Toast.LENGTH_SHORT).show();
        // Zeroing startTimeMillis and cancelling the timer together leave the activity's timing
        // reset after a failed session.
        fragment.activity.startTimeMillis = 0;
        if (fragment.activity.limitTimer != null) {
            fragment.activity.limitTimer.cancel();
        }
    }

    @Override
    public void onStatusChanged(int what, int extra) {
    }

    @Override
    public void onProgress(String res, int id) {
        // Any progress event cancels the limit timer, and the null check covers a timer that was
        // never created.
        if (fragment.activity.limitTimer != null) {
            fragment.activity.limitTimer.cancel();
        }
    }

    // 130 = View.FOCUS_DOWN
    private void scheduleShowCard() {
        fragment.originalScroll.fullScroll(130);
    }

    /**
     * Runs on the translation scroll view's queue and scrolls it to the bottom, mirroring
     * scheduleShowCard for the original text.
     */
    private void resetCountdown() {
        fragment.transScroll.fullScroll(130);
    }
}
