/*
 * Runs the network-failure path of the watermark-removal activity: it hides the loading dialog,
 * clears the processed flag and shows a toast asking the user to check the network.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity;

public final class NetworkErrorRunnable implements Runnable {
    public final RemoveImageWatermarkActivity activity;

    public NetworkErrorRunnable(RemoveImageWatermarkActivity removeImageWatermarkActivity) {
        this.activity = removeImageWatermarkActivity;
    }

    @Override
    public final void run() {
        RemoveImageWatermarkActivity removeImageWatermarkActivity = this.activity;
        removeImageWatermarkActivity.loadingDialog.setShowing(false);
        // Clearing processed puts the activity back in its unprocessed state after the failure.
        removeImageWatermarkActivity.processed = false;
        removeImageWatermarkActivity.showToast("网络异常，请检查网络");
    }
}
