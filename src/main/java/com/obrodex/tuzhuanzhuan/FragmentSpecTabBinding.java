/*
 * Abstract binding for one spec tab page, exposing its single RecyclerView to the fragment that
 * fills it.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding of fragment_spec_tab: one page of ID photo sizes. */
public abstract class FragmentSpecTabBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentSpecTabBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
