/*
 * Keeps typed references to an image, a text view, a divider and their RelativeLayout container
 * for a data-bound layout.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final RelativeLayout container;
    public final TextView textView;
    public final View divider;

    /**
     * The first three arguments go to ViewDataBinding and the four views are stored in the final
     * fields in the order given.
     */
    public ImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, RelativeLayout container, TextView textView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.textView = textView;
        this.divider = divider;
    }
}
