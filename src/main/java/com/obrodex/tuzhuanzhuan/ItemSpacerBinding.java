package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of vm_space (SpacerItemAdapter): the blank row whose height the adapter sets. */
public abstract class ItemSpacerBinding extends ViewDataBinding {
    public final View spacer;

    public ItemSpacerBinding(Object _bindingComponent, View _root, int _localFieldCount, View spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
    }
}
