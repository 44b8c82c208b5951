/*
 * Builds the dialog_wheel binding. mapBindings fills a four-slot array with the root at 0 and
 * wheel_view, tv_cancel and tv_confirm at 1 to 3, which the private constructor casts and passes
 * up in that order. Nothing is bound to data, so the single dirty bit is only set by invalidateAll
 * and cleared by executeBindings.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obrodex.tuzhuanzhuan.ui.view.WheelView;

/** Binding for layout/dialog_wheel.xml, in the shape the data binding compiler generates. */
public class DialogWheelBinding2 extends DialogWheelBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wheel_view, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }

    private long mDirtyFlags = -1L;

    public DialogWheelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogWheelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is cast to the raw WheelView, so its item type is not checked here and
        // reaches the base field as WheelView<RCTranLangType> unchecked.
        super(bindingComponent, root, 0, (WheelView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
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
