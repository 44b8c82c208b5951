/*
 * Abstract data-binding class that holds typed references to one inflated layout's views: two text
 * labels, two edit fields, two image buttons and a hint label, all fixed when the binding is
 * built.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so callers read the views
     * directly and never see them change for the life of the binding.
     */
    public final TextView subtitleView;
    public final TextView titleView;
    public final AppCompatEditText inputEdit;
    public final AppCompatEditText searchEdit;
    public final AppCompatImageView clearButton;
    public final AppCompatImageView searchButton;
    public final AppCompatTextView hintView;

    public DataBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, TextView subtitleView, TextView titleView,
        AppCompatEditText inputEdit, AppCompatEditText searchEdit,
        FrameLayout fragmentContainer,AppCompatImageView backButton,
        AppCompatImageView clearButton, AppCompatImageView searchButton,
        AppCompatTextView hintView) {
        // The superclass call must come first; it takes the binding component, the root view and
        // the count of observed local fields, and the view references are stored only after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.inputEdit = inputEdit;
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.hintView = hintView;
    }

}
