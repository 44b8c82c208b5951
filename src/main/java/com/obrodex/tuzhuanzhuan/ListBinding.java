/*
 * Abstract data binding base that keeps the layout's RecyclerView in a final field, passing the
 * component, root view and observable field count on to ViewDataBinding.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ListBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
