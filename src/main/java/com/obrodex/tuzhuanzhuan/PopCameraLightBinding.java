/*
 * Binds the pop_camera_light layout, whose only held view is its root LinearLayout; with no
 * variables and no observed fields, each rebind just clears the dirty bits.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/pop_camera_light.xml, in the shape the data binding compiler generates. */
public class PopCameraLightBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    /**
     * mDirtyFlags starts at all ones (-1) until invalidateAll narrows it to 0x1; any nonzero value
     * means a pass is still due.
     */
    private long mDirtyFlags = -1L;

    public PopCameraLightBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a one-slot array, and with no id table only the
        // tagged root lands in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private PopCameraLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag mapBindings used to find the root; setRootTag then stores this
        // binding on the root view instead.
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
