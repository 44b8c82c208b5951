package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_clear_water_mark.xml, in the shape the data binding compiler generates. */
public class DialogClearWaterMarkBinding extends ViewDataBinding {
    private final FrameLayout mboundView0;
    public final TextView cancelButton;
    public final TextView clearButton;
    public final TextView editButton;
    protected WaterMarkListener mListener;
    private long mDirtyFlags = -1L;

    public DialogClearWaterMarkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogClearWaterMarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelButton = (TextView) bindings[1];
        this.cancelButton.setTag(null);
        this.clearButton = (TextView) bindings[2];
        this.clearButton.setTag(null);
        this.editButton = (TextView) bindings[3];
        this.editButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setListener(WaterMarkListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public WaterMarkListener getListener() {
        return mListener;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaterMarkListener listener = mListener;
        // android:onClick="@{() -> listener.cancel()}" and the like
        if ((dirtyFlags & 0x3L) != 0) {
            cancelButton.setOnClickListener(listener == null ? null : v -> listener.cancel());
            clearButton.setOnClickListener(listener == null ? null : v -> listener.clear());
            editButton.setOnClickListener(listener == null ? null : v -> listener.edit());
        }
    }
}
