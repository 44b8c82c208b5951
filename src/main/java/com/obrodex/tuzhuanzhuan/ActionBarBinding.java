/*
 * Abstract data-binding holder for an action bar layout: it keeps the icon, divider, avatar, title
 * and subtitle views as final fields that a subclass fills once through the constructor.
 */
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
     * The icon comes before the divider here, unlike the field order, so callers must pass views
     * in this parameter order.
     */
    public ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, View divider, ImageView avatarView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.divider = divider;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
