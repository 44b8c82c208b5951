/*
 * Sticker that draws an icon, tags itself with an icon type and forwards touch down, move and up
 * events from a StickerView to an optional listener.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.obrodex.tuzhuanzhuan.ui.view.sticker.StickerView;

public class StickerIconDrawable extends DrawableSticker implements StickerTouchListener {
    public int iconType = 0;
    public float radius = 23.5f;
    public StickerTouchListener touchListener;

    public float lastX, lastY;

    public StickerIconDrawable(Drawable drawable, int iconType) {
        super(drawable);
        // The 23.5 default is replaced by half the drawable's intrinsic width, so a 48 px wide
        // icon gets a radius of 24; a drawable with no intrinsic width (-1) gives -0.5.
        radius = drawable.getIntrinsicWidth() / 2f;
        this.iconType = iconType;
    }

    /**
     * Each touch callback is passed through unchanged; with no touchListener set, the event is
     * ignored.
     */
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        if (touchListener != null) touchListener.onActionDown(stickerView, event);
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (touchListener != null) touchListener.onActionMove(stickerView, event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (touchListener != null) touchListener.onActionUp(stickerView, event);
    }

}
