/*
 * Binds dialog_common_tip, with the root FrameLayout in slot 0 and the tip TextView, found by its
 * id, in slot 1. A caller sets the tip text through tvTip. There are no variables or observed
 * fields, so the binding work comes down to a dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_common_tip.xml (TipDialogFragment), in the shape the data binding compiler generates. */
public class DialogCommonTipBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_tip, 1);
    }

    @NonNull
    public final TextView tvTip;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogCommonTipBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the slot count, the root plus tv_tip. It has to be one more than the largest
        // slot in sViewsWithIds, or mapBindings has nowhere to put that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogCommonTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // tvTip is cast from slot 1, so this throws while the binding is built if the view with id
        // tv_tip is not a TextView.
        this.tvTip = (TextView) bindings[1];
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
