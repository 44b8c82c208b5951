/*
 * Data binding for a layout whose root ConstraintLayout holds a BoxToChoseImageView. It declares
 * no variables, so its whole binding state is one dirty flag. The constructor maps the views, tags
 * the root with this binding and calls invalidateAll, which sets the flag and requests a rebind.
 * executeBindings only clears the flag.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.BoxToChoseImageView;

public class BoxToChoseImageBinding extends BoxChoseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout AdjustImageView;

    static {
        // Puts the cropImageView id at slot 1 of the mapped bindings array, which the private
        // constructor casts to BoxToChoseImageView.
        sViewsWithIds.put(R.id.cropImageView, 1);
    }

    public BoxToChoseImageBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 2 slots: slot 0 is cast to ConstraintLayout below, and slot 1 is the view listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, BoxToChoseImageBinding.sViewsWithIds));
    }

    private BoxToChoseImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BoxToChoseImageView)bindings[1]);
        this.AdjustImageView = (ConstraintLayout)bindings[0];
        this.AdjustImageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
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
