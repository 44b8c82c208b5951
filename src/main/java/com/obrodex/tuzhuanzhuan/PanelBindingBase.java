/*
 * Abstract data-binding base for a panel layout. The constructor stores the image, container,
 * title, subtitle, action text and divider views in final fields for subclasses and callers.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final View divider;

    /**
     * The fifth view argument is named viewAll but is stored as actionText. Subclasses must keep
     * this positional order, or views end up in the wrong fields.
     */
    public PanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , RelativeLayout container
        , TextView titleText
        , TextView subtitleText
        , TextView viewAll
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = viewAll;
        this.divider = divider;
    }
}
