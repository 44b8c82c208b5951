/*
 * Reports voice download and merge failures on the voice screen. Each failure logs its message,
 * stops the play view when one was given and shows a short toast: download failed for downloads,
 * play failed for merges.
 */
package app.ui.listener;

import android.util.Log;
import android.widget.Toast;

import app.voice.service.ServiceMarker;

import com.hd.trans.R;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.widgets.VoicePlayView;

public class VoiceDownloadErrorListener implements ServiceMarker {
    public final VoiceHomeActivity activity;
    /**
     * May be null; then only the toast is shown.
     */
    public final VoicePlayView       playView;
    public final String              text;

    public VoiceDownloadErrorListener(VoiceHomeActivity activity, VoicePlayView playView, String text) {
        this.activity = activity;
        this.playView = playView;
        this.text = text;
    }

    @Override
    public void onDownloadFailed(int ErrCode, String ErrMsg) {
        Log.i("onDownloadFailed", ErrMsg);
        // Both branches show the same toast; only the stopPlay call depends on whether a view was
        // given.
        if (playView != null) {
            playView.stopPlay();
            Toast.makeText(activity, R.string.tips_voice_download_failed, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.tips_voice_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMergeFailed(int ErrCode, String ErrMsg) {
        // 合成失败应该输出到日志供调试
        Log.i("onMergeFailed", ErrMsg);

        // Same pattern as download failure, but with the play-failed message.
        if (playView != null) {
            playView.stopPlay();
            Toast.makeText(activity, R.string.tips_voice_play_failed, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.tips_voice_play_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
