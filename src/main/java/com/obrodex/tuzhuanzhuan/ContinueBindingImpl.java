/*
 * Looks up the continue page's views once and hands them to ContinueBinding. It has no variables,
 * so setVariable accepts none and executeBindings only clears the dirty flag. A rebind therefore
 * changes nothing on screen; invalidateAll and hasPendingBindings only keep ViewDataBinding's
 * bookkeeping consistent.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_ocr_continue.xml, in the shape the data binding compiler generates. */
public class ContinueBindingImpl extends ContinueBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_vip, 1);
        sViewsWithIds.put(R.id.ll_continue, 2);
    }
    private final FrameLayout mboundView0;
    /**
     * At -1 every bit is dirty, so hasPendingBindings reports true until the first executeBindings
     * sets the value to 0.
     */
    private long mDirtyFlags = -1L;

    public ContinueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots: the root at 0, then img_vip at 1 and ll_continue at 2, as
        // sViewsWithIds lists them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ContinueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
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
        // Returning false tells the caller that this binding has no variable with the given id.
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
