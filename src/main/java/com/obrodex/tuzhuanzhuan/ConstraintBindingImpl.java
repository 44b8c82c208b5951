/*
 * Concrete binding for a layout whose root is a ConstraintLayout and which has no variables or
 * observed fields. It maps a single view from the root, clears that layout's tag, and registers
 * itself on the root under the data-binding tag id. It then marks itself dirty, which requests a
 * rebind. executeBindings only clears the dirty flag, and setVariable and onFieldChange always
 * return false.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ConstraintBindingImpl extends NoIncludeBindingBase {

    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1; the constructor sets it to 1 through invalidateAll, so hasPendingBindings is true until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public ConstraintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no include or id maps are requested, so bindings[0] is the root layout
        // itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ConstraintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding as a tag on the root lets the data-binding library find it again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
