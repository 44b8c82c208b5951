/*
 * Receives speech-recognition events for the top simultaneous panel. An event with an empty temp
 * is ignored. Otherwise the result replaces the original text and both scroll views are moved to
 * their ends after a 10 ms post. On the last result, temp is translated from the source language
 * to the target language, and SimulTopTranslateCallback appends the output. Errors and progress
 * cancel the activity's limit timer.
 */
package app.simul.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.voice.service.ServiceCallback;
import com.hd.trans.R;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.ui.fragment.SimulTopFragment;

public class SimulTopServiceCallback implements ServiceCallback {

    public final SimulTopFragment fragment;

    public SimulTopServiceCallback(SimulTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result, int index, boolean isLast, String temp) {
        // Unlike the bottom callback, an empty temp drops the whole event, so the result text is
        // shown only when temp carries something.
        if (TextUtils.isEmpty(temp)) return;
        fragment.voiceIconLayout.setVisibility(View.GONE);
        fragment.originalText.setText(result);
        fragment.originalScroll.postDelayed(this::scheduleShowCard, 10);
        fragment.transScroll.postDelayed(this::resetCountdown, 10);

        if (isLast) {
            if (!TextUtils.isEmpty(temp)) {
                // The top panel translates forward from source to target, the opposite direction
                // to the bottom panel.
                String fromCode = ((SolneRoLanguage) fragment.model.getSourceLanguage().getValue()).getTranslateCode();
                String toCode = ((SolneRoLanguage) fragment.model.getTargetLanguage().getValue()).getTranslateCode();
                fragment.translateComponent.translationText(temp, fromCode, toCode, new SimulTopTranslateCallback(fragment));
            }
        }
    }

    @Override
    public void onErrorCode(String msg, int errorCode) {
        Toast.makeText(fragment.activity, R.string.voice_service_busy, Toast.LENGTH_SHORT).show();
        // The timing is reset and the timer cancelled after an error, so the activity does not
        // keep counting a session that failed.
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
        // Progress cancels the limit timer when one exists.
        if (fragment.activity.limitTimer != null) {
            fragment.activity.limitTimer.cancel();
        }
    }

    // 130 = View.FOCUS_DOWN
    private void scheduleShowCard() {
        fragment.originalScroll.fullScroll(130);
    }

    /**
     * Scrolls the translation view to its bottom once the posted delay has let new text lay out.
     */
    private void resetCountdown() {
        fragment.transScroll.fullScroll(130);
    }
}
