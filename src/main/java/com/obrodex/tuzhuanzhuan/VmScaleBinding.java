/*
 * Finds the root FrameLayout plus a label TextView and a selection ImageView, exposing the two
 * child views for callers to set, since the layout declares no variables. Its bind cycle only sets
 * and clears one dirty bit under the binding's lock.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/vm_scale.xml, in the shape the data binding compiler generates. */
public class VmScaleBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_label takes slot 1 and iv_selected slot 2, the indexes the constructor casts from.
        sViewsWithIds.put(R.id.tv_label, 1);
        sViewsWithIds.put(R.id.iv_selected, 2);
    }

    private final FrameLayout mboundView0;
    public final TextView tvLabel;
    public final ImageView ivSelected;
    private long mDirtyFlags = -1L;

    public VmScaleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, tv_label and iv_selected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VmScaleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabel = (TextView) bindings[1];
        this.ivSelected = (ImageView) bindings[2];
        setRootTag(root);
        // The initial pass only clears the dirty flag; the label text and selection image are left
        // as inflated.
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
        // No field is observed, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
