package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_clear_water_mark.xml, in the shape the data binding compiler generates. */
public class DialogClearWaterMarkBinding extends ClearWaterMarkBinding {
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        android.util.SparseIntArray views = new android.util.SparseIntArray();
        sViewsWithIds = views;
        views.put(R.id.btn_cancel, 1);
        views.put(R.id.btn_clear, 2);
        views.put(R.id.btn_edit, 3);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogClearWaterMarkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogClearWaterMarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3]);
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
    public void setListener(WaterMarkListener listener) {
        this.listener = listener;
        btnCancel.setOnClickListener(v -> listener.cancel());
        btnClear.setOnClickListener(v -> listener.clear());
        btnEdit.setOnClickListener(v -> listener.edit());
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
