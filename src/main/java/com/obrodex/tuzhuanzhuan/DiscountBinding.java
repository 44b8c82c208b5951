package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ControlPanelBinding: the views its constructor takes. */
public abstract class DiscountBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton view00a4;
    @NonNull
    public final AppCompatImageView view00b7;
    @NonNull
    public final AppCompatImageView view02eb;
    @NonNull
    public final LinearLayout view037d;
    @NonNull
    public final AppCompatTextView view0621;
    @NonNull
    public final AppCompatTextView view062b;
    @NonNull
    public final AppCompatTextView view0653;

    public DiscountBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton view00a4, AppCompatImageView view00b7, AppCompatImageView view02eb, LinearLayout view037d, AppCompatTextView view0621, AppCompatTextView view062b, AppCompatTextView view0653) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view00a4 = view00a4;
        this.view00b7 = view00b7;
        this.view02eb = view02eb;
        this.view037d = view037d;
        this.view0621 = view0621;
        this.view062b = view062b;
        this.view0653 = view0653;
    }
}
