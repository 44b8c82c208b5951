/*
 * Abstract data-binding base for a layout holding an image view and a text view. It stores the two
 * views given to its constructor as public final fields.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
