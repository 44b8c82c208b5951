package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView iconView;
    public final ImageView avatarView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Views are passed in the order icon, divider, avatar, title, subtitle. Callers must match
     * this order, which differs from the field order.
     */
    public ActionBarBinding(Object obj, View view, int i, ImageView imageView, View view2, ImageView imageView2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.iconView = imageView;
        this.divider = view2;
        this.avatarView = imageView2;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
