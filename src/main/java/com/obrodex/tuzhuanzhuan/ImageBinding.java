package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    /**
     * Takes two image views and stores them in argument order: the first as imageLeft, the second
     * as imageRight.
     */
    public ImageBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        super(obj, view, i);
        this.imageLeft = appCompatImageView;
        this.imageRight = appCompatImageView2;
    }
    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageRight;
}
