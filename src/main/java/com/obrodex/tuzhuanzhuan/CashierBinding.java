package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** Binding base of vm_home_tools_title (the tools tab's top row): its cashier icon. */
public abstract class CashierBinding extends ViewDataBinding {
    public final AppCompatImageView ivCashier;

    public CashierBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCashier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCashier = ivCashier;
    }
}
