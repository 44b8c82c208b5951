/*
 * Gives the free ID dialog a binding that exposes two views found by id, tvGiveUp and btnIdentify,
 * as plain Views. The root FrameLayout is kept privately. Construction maps the tree, clears the
 * root tag, stores the two views, tags the root and requests a bind. No variables exist, so
 * executeBindings only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_id_free.xml, in the shape the data binding compiler generates. */
public class DialogIdFreeBinding2 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 holds tv_give_up and slot 2 holds btn_identify; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_give_up, 1);
        sViewsWithIds.put(R.id.btn_identify, 2);
    }
    private final FrameLayout mboundView0;
    public final View tvGiveUp;
    public final View btnIdentify;
    private long mDirtyFlags = -1L;

    public DialogIdFreeBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogIdFreeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Typed only as View, so callers must cast before using text or button methods.
        this.tvGiveUp = (View) bindings[1];
        this.btnIdentify = (View) bindings[2];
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
        // No variables are declared, so false is returned for every input.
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
