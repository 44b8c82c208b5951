package com.obrodex.tuzhuanzhuan;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.obrodex.tuzhuanzhuan.ui.view.sticker.StickerView;

/**
 * Flips the current sticker on the flip gesture. Down and up events do nothing.
 */
public class StickerFlipListener implements StickerTouchListener {
    @Override
    public void onFlip(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.currentSticker;
        // Without a current sticker the gesture is ignored and nothing is redrawn.
        if (sticker != null) {
            sticker.flip(stickerView.centerPoint);
            Matrix matrix = sticker.matrix;
            float f = -1.0f;
            PointF pointF = stickerView.centerPoint;
            // preScale applies the x mirror before the existing transform, so the pivot point is
            // taken in the sticker's own coordinates.
            matrix.preScale(f, 1.0f, pointF.x, pointF.y);
            // The flag toggles on each gesture, so two flips restore it.
            sticker.flipped = !sticker.flipped;
            StickerView.OperationListener operationListener = stickerView.operationListener;
            if (operationListener != null) {
                operationListener.onFlipped(sticker);
            }
            stickerView.invalidate();
        }
    }

    @Override
    public void onDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onUp(StickerView stickerView, MotionEvent event) {
    }
}
