/*
 * Base data binding for a photo item layout. The constructor keeps the title text, images, top
 * layout and shape container as final fields. Subclasses supply the setters for the click listener
 * and title variables.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class PhotoItemBinding extends ViewDataBinding {

    /**
     * Unlike the view fields, the variable fields are not set by the constructor and start out
     * null.
     */
    public View.OnClickListener clickListener;

    public final AppCompatImageView imageView;
    public final AppCompatImageView imgOvertimeAudit;
    public final AppCompatImageView imgPay;
    public String title;
    public final RelativeLayout topLayout;
    public final ContainerLayout shapeView;
    public final AppCompatTextView tvTitle;

    public PhotoItemBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatTextView tvTitle, RoundRectView topRightView, AppCompatImageView imageView, AppCompatImageView imgPay, AppCompatImageView imgOvertimeAudit, RelativeLayout topLayout, ContainerLayout shapeView) {
        // localFieldCount tells ViewDataBinding how many observable fields to track.
        super(dataBindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.imageView = imageView;
        this.imgPay = imgPay;
        this.imgOvertimeAudit = imgOvertimeAudit;
        this.topLayout = topLayout;
        this.shapeView = shapeView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setTitle(String title);
}
