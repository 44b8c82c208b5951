/*
 * Binds the pop_id_more layout: a LinearLayout root holding four TextViews for edit, share, mark
 * and delete, public so callers can attach their own click handling, since the binding sets none.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/pop_id_more.xml, in the shape the data binding compiler generates: the ID menu's actions. */
public class PopIdMoreBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot indices for mapBindings: edit 1, share 2, mark 3, delete 4; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_edit, 1);
        sViewsWithIds.put(R.id.tv_share, 2);
        sViewsWithIds.put(R.id.tv_mark, 3);
        sViewsWithIds.put(R.id.tv_delete, 4);
    }

    public final TextView tvEdit;
    public final TextView tvShare;
    public final TextView tvMark;
    public final TextView tvDelete;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PopIdMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus the four menu entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PopIdMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast reads the slot the table above assigned; changing the table without these
        // indices would swap the fields.
        this.tvEdit = (TextView) bindings[1];
        this.tvShare = (TextView) bindings[2];
        this.tvMark = (TextView) bindings[3];
        this.tvDelete = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; it changes no view, so the entries keep what inflation gave
        // them.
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
        synchronized (this) {
            // Only the flags are cleared; no value is bound to any entry.
            mDirtyFlags = 0;
        }
    }
}
