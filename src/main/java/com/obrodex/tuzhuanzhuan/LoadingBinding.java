/*
 * Data binding for a loading layout that holds a progress bar and a text label inside a root
 * RelativeLayout. The layout has no variables, so binding only tracks a dirty flag: invalidateAll
 * raises it and schedules a rebind, and executeBindings clears it.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class LoadingBinding extends BaseBinding3 {

    /**
     * Maps view ids to slots in the bindings array: the progress bar goes to 1 and the loading
     * text to 2, with slot 0 reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewIdValues = new SparseIntArray();
        sViewsWithIds = viewIdValues;
        viewIdValues.put(com.obrodex.frame.R.id.progressBar, 1);
        viewIdValues.put(com.obrodex.frame.R.id.loading_tv, 2);
    }

    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        // The three slots match the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ProgressBar) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Tagging the root with this binding lets data binding find the existing binding for that
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
}
