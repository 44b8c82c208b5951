/*
 * Holds the view references of a comparison result layout, each taken from a constructor argument.
 * Setting the click listener and the text is left to subclasses through the abstract setters.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.ComparisonImageView;

public abstract class CompareResultBinding extends ViewDataBinding {
    public View.OnClickListener mClickListener;
    public String mText;
    public final ComparisonImageView comparisonImage;
    public final AppCompatTextView footerView;
    /**
     * Typed as ContainerLayout and filled from the icon_layout argument, not from the icon image
     * view.
     */
    public final ContainerLayout iconView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * mClickListener and mText are plain public fields here, and a subclass decides how these
     * setters use them.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setText(String text);

    public CompareResultBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView title, ComparisonImageView comparison_image, AppCompatImageView icon, ContainerLayout icon_layout, CardView download_box_layout, AppCompatTextView subtitle, AppCompatTextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = title;
        this.comparisonImage = comparison_image;
        this.iconView = icon_layout;
        this.subtitleView = subtitle;
        this.footerView = footer;
    }
}
