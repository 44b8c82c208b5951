/*
 * Mirrors the sticker a StickerView is handling when the touch is released, toggles its flipped
 * flag and notifies the view's listener.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.obrodex.tuzhuanzhuan.ui.view.sticker.StickerView;

/**
 * Flips the current sticker when the flip icon is released. Down and move events do nothing.
 */
public class StickerFlipListener implements StickerTouchListener {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // When no sticker is being handled, the release does nothing.
        Sticker sticker = stickerView.handlingSticker;
        if (sticker != null) {
            sticker.flip(stickerView.centerPoint);
            Matrix matrix = sticker.matrix;
            float f = -1.0f;
            PointF pointF = stickerView.centerPoint;
            // Scaling x by -1 about centerPoint mirrors the sticker horizontally and keeps that
            // point fixed; preScale applies the scale to points before the existing transform.
            matrix.preScale(f, 1.0f, pointF.x, pointF.y);
            sticker.flipped = !sticker.flipped;
            StickerView.OnStickerOperationListener operationListener = stickerView.getStickerListener();
            if (operationListener != null) {
                operationListener.onStickerFlipped(sticker);
            }
            stickerView.invalidate();
        }
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }
}
