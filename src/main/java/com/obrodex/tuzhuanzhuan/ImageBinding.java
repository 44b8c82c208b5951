/*
 * Abstract binding base that stores the left and right image views passed by a subclass and
 * forwards the component, root and local field count to ViewDataBinding.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageLeft, AppCompatImageView imageRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
    }
    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageRight;
}
