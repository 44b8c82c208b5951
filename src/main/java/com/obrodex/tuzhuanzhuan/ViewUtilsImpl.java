/*
 * Implements the view utility operations by calling the platform View method of the same purpose,
 * one call each, with no checks or fallbacks. This covers matrix transforms between local and
 * global coordinates, raw bounds, transition alpha and visibility, and the animation matrix.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsImpl extends ViewUtilsBase {

    @Override
    public void transformToGlobal(View view, Matrix matrix) {
        // Changes the given matrix in place rather than returning a new one.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Sets all four bounds at once without a layout pass.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
