/*
 * Interpolates each edge of a Rect linearly for animations. It either returns a new Rect for every
 * frame or writes each result into one shared Rect given at construction.
 */
package com.obrodex.tuzhuanzhuan;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * 计算矩形坐标
 */
public class RectEvaluator implements TypeEvaluator {

    public Rect reusedRect;

    public RectEvaluator() {
    }

    public RectEvaluator(Rect reuseRect) {
        reusedRect = reuseRect;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect start = (Rect) startValue;
        Rect end = (Rect) endValue;
        // Each edge moves by its difference times fraction, truncated toward zero, e.g. left 0 to
        // 100 at 0.25 gives 25.
        int left  = start.left + (int) ((end.left - start.left) * fraction);
        int top = start.top + (int) ((end.top - start.top) * fraction);
        int right  = start.right + (int) ((end.right - start.right) * fraction);
        int bottom = start.bottom + (int) ((end.bottom - start.bottom) * fraction);
        // With a shared Rect, every call overwrites and returns that same object, so a caller that
        // keeps an earlier result sees it change.
        if (reusedRect == null) {
            return new Rect(left, top, right, bottom);
        } else {
            reusedRect.set(left, top, right,bottom);
            return reusedRect;
        }
    }

}
