/*
 * Runnable that handles a failed watermark removal on RemoveImageWatermarkActivity. It makes the
 * progress dialog non-cancelable, resets its range to 0 to 100, and shows a failure toast that
 * asks the user to retry.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity;

public final class RemoveWatermarkFailureRunnable implements Runnable {

    public final RemoveImageWatermarkActivity activity;

    public RemoveWatermarkFailureRunnable(RemoveImageWatermarkActivity removeImageWatermarkActivity) {
        this.activity = removeImageWatermarkActivity;
    }

    @Override
    public final void run() {
        RemoveImageWatermarkActivity removeImageWatermarkActivity = this.activity;
        LoadingDialog dialog = removeImageWatermarkActivity.progressDialog;
        dialog.setCancelable(false);
        LoadingDialog dialog2 = removeImageWatermarkActivity.progressDialog;
        dialog2.setProgressRange(0, 100);
        removeImageWatermarkActivity.showToast("去水印失败，请重试！");
    }
}
