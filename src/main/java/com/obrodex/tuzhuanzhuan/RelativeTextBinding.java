/*
 * Data binding for a RelativeLayout root holding one TextView. It takes no variables and observes
 * no fields, so a rebind only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class RelativeTextBinding extends BindingBase {
    
    public static final SparseIntArray idToViewIndex;
    static {
        idToViewIndex = new SparseIntArray();
        // Puts the text view id into slot 1 of the two-slot array that mapBindings fills in the
        // public constructor.
        idToViewIndex.put(com.obrodex.frame.R.id.text, 1);
    }

    public final RelativeLayout rootLayout;
    // Dirty Flags
    public long dirtyFlags = -1L;

    public RelativeTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idToViewIndex));
    }

    // bindings[0] is the root layout, bindings[1] the text view
    private RelativeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, then registers this binding on the root view under the
        // dataBinding id.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and requests one rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
