/*
 * Holds a corner image, an icon and a title as public final fields, which a concrete binding fills
 * through the constructor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of FrameLayoutImageBinding: the views its constructor takes. */
public abstract class FrameBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgCorners;
    @NonNull
    public final AppCompatImageView imgIcon;
    @NonNull
    public final TextView tvTitle;

    public FrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgCorners, AppCompatImageView imgIcon, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCorners = imgCorners;
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
    }
}
