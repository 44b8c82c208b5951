package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of FrameLayoutImageBinding: the views its constructor takes. */
public abstract class FrameBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView view0292;
    @NonNull
    public final AppCompatImageView view0331;
    @NonNull
    public final TextView view06a2;

    public FrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView view0292, AppCompatImageView view0331, TextView view06a2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view0292 = view0292;
        this.view0331 = view0331;
        this.view06a2 = view06a2;
    }
}
