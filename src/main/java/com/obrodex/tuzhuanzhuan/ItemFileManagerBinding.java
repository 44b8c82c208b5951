/*
 * Binds one file-manager list row, with the root LinearLayout in slot 0 and its name TextView in
 * slot 1, exposed as tvName for the adapter to fill; there are no variables, so executeBindings
 * writes to no view.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_file_manager.xml, in the shape the data binding compiler generates. */
public class ItemFileManagerBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_name is the only view picked out by id, which is why mapBindings is asked for two
        // slots.
        sViewsWithIds.put(R.id.tv_name, 1);
    }

    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvName;
    private long mDirtyFlags = -1L;

    public ItemFileManagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemFileManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvName = (TextView) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit; requestRebind then schedules the pass that clears it.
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
        // Reports every variable id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is written here, so tvName keeps whatever its owner sets.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
