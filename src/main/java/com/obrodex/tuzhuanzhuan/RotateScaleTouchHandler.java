package com.obrodex.tuzhuanzhuan;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.obrodex.tuzhuanzhuan.ui.view.sticker.StickerView;

/**
 * Touch handler that rotates and scales the sticker being handled about the view's midpoint as the
 * finger moves. On release it tells the sticker listener that zooming has finished.
 */
public class RotateScaleTouchHandler implements StickerTouchListener {

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        if (view.handlingSticker != null) {
            PointF midPoint = view.midPoint;
            float newDistance = view.calculateDistance(midPoint.x, midPoint.y, event.getX(), event.getY());
            float newRotation = view.calculateRotation(midPoint.x, midPoint.y, event.getX(), event.getY());
            Matrix tempMatrix = view.tempMatrix;
            // Starts from the matrix saved at gesture start on every move, so scale and rotation
            // track the whole gesture instead of compounding.
            tempMatrix.set(view.oldMatrix);
            // Scale is the ratio of the current to the starting distance from the midpoint.
            // Example: an old distance of 100 and a new one of 150 give 1.5.
            tempMatrix.postScale(
                    newDistance / view.oldDistance,
                    newDistance / view.oldDistance,
                    midPoint.x, midPoint.y
            );
            // Rotates by the change in angle since gesture start. Example: 30 then 75 rotates by
            // 45 degrees.
            tempMatrix.postRotate(newRotation - view.oldRotation, midPoint.x, midPoint.y);
            Sticker currentSticker = view.handlingSticker;
            currentSticker.matrix.set(tempMatrix);
        }
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        if (view.getStickerListener() != null && view.handlingSticker != null) {
            view.getStickerListener().onStickerZoomFinished(view.handlingSticker);
        }
    }
}
