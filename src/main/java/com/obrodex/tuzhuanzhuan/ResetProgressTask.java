package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity;

import java.util.Timer;

public final class ResetProgressTask implements Runnable {
    public final RemoveImageWatermarkActivity activity;

    public ResetProgressTask(RemoveImageWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mark the work as finished: stop the progress timer and show full progress.
        activity.progress = 100;
        Timer timer = activity.timer;
        // A cancelled java.util.Timer drops its scheduled tasks and cannot be scheduled again.
        timer.cancel();
        ProgressPopup popup = activity.progressPopup;
        // Equal value and maximum show a full bar.
        popup.setProgress(100, 100);
    }
}
