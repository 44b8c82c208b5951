/*
 * Implements the loading dialog binding: it maps the tree, passes the animation view to the
 * DialogLoadingBinding base and binds no variables. The constructor clears the root tag, registers
 * this binding on the root and schedules a bind. executeBindings only resets mDirtyFlags.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

/** Binding for layout/better_dialog_loading.xml, in the shape the data binding compiler generates. */
public class DialogLoadingBindingImpl extends DialogLoadingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // animation_view goes to slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.animation_view, 1);
    }

    private long mDirtyFlags = -1L;

    public DialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the animation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is not kept in a field. The next line clears its tag through a plain View cast.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks a full rebind as pending until executeBindings clears it.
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
        // No variables are declared, so every id is refused.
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
