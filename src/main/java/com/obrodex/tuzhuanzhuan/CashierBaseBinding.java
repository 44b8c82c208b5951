/*
 * Base data-binding class that keeps the title text view passed in at construction; the binding
 * component, root view and local field count go straight to ViewDataBinding.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CashierBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public CashierBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
