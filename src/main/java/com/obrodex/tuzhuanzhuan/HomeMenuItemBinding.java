/*
 * Abstract data-binding class for a home menu item layout, holding its title text, icon and action
 * text views plus the bound HomeMenu in mMenu. The ConstraintLayout argument is accepted but not
 * stored; subclasses implement setMenu to record the menu and refresh the views.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu;

public abstract class HomeMenuItemBinding extends ViewDataBinding {
    public final AppCompatTextView actionTextView;
    public final AppCompatImageView iconView;
    public HomeMenu mMenu;
    public final TextView titleView;

    public abstract void setMenu(HomeMenu homeMenu);

    public HomeMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, AppCompatImageView iconView, ConstraintLayout constraintLayout, AppCompatTextView actionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionTextView = actionTextView;
    }
}
