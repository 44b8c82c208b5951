package com.obrodex.tuzhuanzhuan;

import android.view.ViewTreeObserver;

import com.obrodex.tuzhuanzhuan.ui.view.ScanAnimView;

/**
 * Stores the scan view's height once it has been laid out.
 */
public final class ScanAnimLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScanAnimView scanView;

    @Override
    public final void onGlobalLayout() {
        // Each layout pass overwrites scanOffset with the view's current height.
        scanView.scanOffset = scanView.getHeight();
    }

    public ScanAnimLayoutListener(ScanAnimView view) {
        this.scanView = view;
    }

}
