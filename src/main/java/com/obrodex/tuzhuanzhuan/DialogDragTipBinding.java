/*
 * Binds dialog_drag_tip through CashierBaseBinding. It passes the parent the title text found by
 * id in slot 1 and keeps the root FrameLayout in slot 0. The layout declares no variables, so
 * setVariable refuses every id. executeBindings only clears the dirty bit that invalidateAll set.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/** Binding for layout/dialog_drag_tip.xml, in the shape the data binding compiler generates. */
public class DialogDragTipBinding extends CashierBaseBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        // The map is built in the static block, so it is complete before any constructor hands it
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogDragTipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogDragTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // title_text has to be an AppCompatTextView in the layout, or this cast throws while the
        // binding is created.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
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
