package com.obrodex.tuzhuanzhuan;

import android.view.ViewTreeObserver;

import com.obrodex.tuzhuanzhuan.ui.view.OcrScanAnimView;

/**
 * Stores the OCR scan view's height, once it has been laid out, as the distance its scan line travels.
 */
public final class ScanLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OcrScanAnimView scanView;

    @Override
    public final void onGlobalLayout() {
        scanView.setContainerHeight(scanView.getHeight());
    }

    public ScanLayoutListener(OcrScanAnimView view) {
        this.scanView = view;
    }

}
