/*
 * Abstract data binding base that holds a title, three radio buttons, their group and a cancel
 * view, plus a click listener that subclasses apply.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views are fixed at construction. Only clickListener can change later, through setClickListener.
 */
public abstract class RadioGroupBinding extends ViewDataBinding {
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final TextView titleView;
    public final RadioButton thirdRadio;
    public View.OnClickListener clickListener;
    public final RadioGroup radioGroup;
    public final View btnCancel;

    /**
     * Declared abstract, so each subclass decides how the listener reaches the clickListener field
     * and the views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * The rootLayout argument is accepted but not kept; the other views go into final fields, and
     * the binding component, root and field count go to ViewDataBinding.
     */
    public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio, RadioGroup radioGroup, RelativeLayout rootLayout, View btnCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.radioGroup = radioGroup;
        this.btnCancel = btnCancel;
    }
}
