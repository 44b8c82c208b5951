/*
 * Binds a dialog layout that has two buttons and no layout variables. The public constructor has
 * mapBindings collect the root and the two views with ids into a three-slot array. The private
 * constructor keeps those views and marks the binding dirty, and executeBindings then only clears
 * the flag because there is nothing to bind.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/tip_dialog.xml (UnsavedChangesDialog), in the shape the data binding compiler generates. */
public class TipDialogBinding extends ViewDataBinding {
    /**
     * Maps each button id to its slot in the bindings array; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_no_save, 1);
        sViewsWithIds.put(R.id.btn_edit, 2);
    }

    @NonNull
    public final View btnNoSave;
    @NonNull
    public final View btnEdit;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TipDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array size: the root plus two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TipDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnNoSave = (View) bindings[1];
        this.btnEdit = (View) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding, so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit, 1, keeps hasPendingBindings true until executeBindings resets
            // the flags to 0.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
