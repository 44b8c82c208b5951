/*
 * Wraps a CameraHost and reports a fixed width and height plus an optional crop rectangle kept
 * inside those bounds. The size comes from resolutionSpecs, or from the wrapped object when that
 * is null, and is read once in the constructor. The crop methods and the size getters are
 * synchronized on this instance, so they share one lock.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Rect;
import android.util.Size;

public final class CroppedSurfaceRequest extends ForwardingImage {

    @Override
    public synchronized int getWidth() {
        return mWidth;
    }

    @Override
    public synchronized int getHeight() {
        return mHeight;
    }

    @Override
    public FrameInfo getFrameInfo() {
        return mFrameInfo;
    }

    @Override
    public synchronized void setCropRect(Rect crop) {
        // A null crop clears the stored rectangle, so getCropRect then reports the full frame.
        if (crop == null) {
            mCropRect = null;
        } else {
            // The copy keeps later changes to the caller's Rect from reaching mCropRect. Example:
            // at 640x480, a crop of (600,400,800,600) is clipped to (600,400,640,480), and a crop
            // of (700,0,800,10) has no overlap and becomes empty.
            Rect rect = new Rect(crop);
            //与图像范围无交集时置空
            if (!rect.intersect(0, 0, getWidth(), getHeight())) {
                rect.setEmpty();
            }
            //使用裁切矩形
            mCropRect = rect;
        }
    }

    @Override
    public synchronized Rect getCropRect() {
        // Both branches return a new Rect, so callers can change the result without touching the
        // stored crop.
        if (mCropRect == null) {
            return new Rect(0, 0, getWidth(), getHeight());
        } else {
            return new Rect(mCropRect);
        }
    }

    public final FrameInfo mFrameInfo;

    public final int mWidth;

    public final int mHeight;
    /**
     * 裁切矩形
     */
    public Rect mCropRect;

    public CroppedSurfaceRequest(CameraHost surfaceRequest,
                                 Size resolutionSpecs,
                                 FrameInfo frameInfo) {
        super(surfaceRequest);

        if (resolutionSpecs == null) {
            mWidth = super.getWidth();
            mHeight = super.getHeight();
        } else {
            mWidth = resolutionSpecs.getWidth();
            mHeight = resolutionSpecs.getHeight();
        }
        mFrameInfo = frameInfo;
    }
}
