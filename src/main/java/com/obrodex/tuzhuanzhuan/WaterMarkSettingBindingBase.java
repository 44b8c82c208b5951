/*
 * Abstract data binding that holds the watermark settings layout's views and declares setters for
 * a name and a click handler. The constructor only stores the views passed to it. name and
 * clickListener are not assigned here; subclasses handle them through setName and setClickHandler.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton;

public abstract class WaterMarkSettingBindingBase extends ViewDataBinding {

    // views
    public final ContainerLayout container;
    public final AppCompatEditText opacityInput;
    public final AppCompatEditText sizeInput;
    public final AppCompatEditText marginInput;

    public final AppCompatTextView titleView;
    public final AppCompatTextView hintText;
    public final AppCompatTextView subtitle;

    public final AppCompatImageView leftIcon;
    public final AppCompatImageView centerIcon;
    public final AppCompatImageView rightIcon;
    public final CustomToggleButton toggle;

    public String name;
    public View.OnClickListener clickListener;

    /**
     * The arguments are not in field order: subtitle comes first and titleView last. The three
     * edit texts share a type, as do the three text views, so swapping two of them still compiles
     * but binds the wrong view.
     */
    public WaterMarkSettingBindingBase(Object binding, View root, int pos
            , AppCompatTextView subtitle
            , AppCompatEditText opacityInput
            , AppCompatEditText sizeInput
            , AppCompatEditText marginInput
            , AppCompatImageView leftIcon
            , AppCompatImageView centerIcon
            , AppCompatImageView rightIcon,
            ContainerLayout container
            , CustomToggleButton toggle, AppCompatTextView hintText, AppCompatTextView titleView) {
        super(binding, root, pos);

        this.titleView = titleView;
        this.opacityInput = opacityInput;
        this.sizeInput = sizeInput;
        this.marginInput = marginInput;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.hintText = hintText;
        this.subtitle = subtitle;
        this.toggle = toggle;

        this.container = container;
    }

    public abstract void setName(String name);

    public abstract void setClickHandler(View.OnClickListener listener);
}
