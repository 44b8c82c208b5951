/*
 * Binds fragment_spec_tab, where the root view is itself the RecyclerView, so no id map is needed.
 * The same root instance is passed to the base constructor's recyclerView field and also kept as
 * mboundView0. With no variables or observables, each rebind only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_spec_tab.xml, in the shape the data binding compiler generates. */
public class FragmentSpecTabBinding2 extends FragmentSpecTabBinding {
    private final RecyclerView mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentSpecTabBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot, for the root only; the null id map means no child views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentSpecTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to RecyclerView, so inflating a layout whose root is another view type
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.mboundView0 = (RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the flag reset is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
