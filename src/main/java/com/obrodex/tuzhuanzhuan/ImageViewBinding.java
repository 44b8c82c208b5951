/*
 * Data-binding base class that holds three views for an image layout: a close button, a shapeable
 * image view and a constraint-layout root. It takes them as constructor arguments and exposes them
 * as final fields.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageViewBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final ShapeableImageView imageView;

    public final ConstraintLayout rootLayout;

    public ImageViewBinding(Object _bindingComponent,
                            View _root,
                            int _localFieldCount,
                            ImageButton closeButton,
                            ShapeableImageView imageView,
                            ConstraintLayout rootLayout) {
        // The binding component, root view and local field count go to ViewDataBinding before the
        // view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }
}
