/*
 * Holds typed references to the views of a clickable list item layout, namely an image, two text
 * views and three nested containers, on top of ViewDataBinding. A subclass fills in
 * setClickListener. The constructor stores each view once, so the final fields never change after
 * construction.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    /**
     * The FrameLayout is container1 and the LinearLayout is container, so the two are told apart
     * by type as well as by name.
     */
    public final FrameLayout container1;
    public final LinearLayout container;
    public final RelativeLayout wrapper;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * Not final and public, unlike the view fields, so it can be reassigned after construction.
     */
    public View.OnClickListener clickListener;

    /**
     * Abstract here, so each subclass decides how a new listener is applied to the views.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * The _bindingComponent, _root and _localFieldCount arguments go straight to ViewDataBinding. The view
     * arguments are matched to fields by position.
     */
    public ClickableItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, FrameLayout container1, LinearLayout container, RelativeLayout wrapper, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container1 = container1;
        this.container = container;
        this.wrapper = wrapper;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
