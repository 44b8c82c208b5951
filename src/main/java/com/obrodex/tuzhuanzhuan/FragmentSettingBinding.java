/*
 * Binds the settings layout: mapBindings fills a two-slot array with the root in slot 0 and the
 * permission-setting text in slot 1. Nothing is bound by data, so a rebind only clears the dirty
 * flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_setting.xml, in the shape the data binding compiler generates. */
public class FragmentSettingBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    public final TextView permissionSetting;
    /**
     * Declared textually before the static block that fills it, as the forward-reference rule
     * requires; placed below that block, the class would not compile.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.permission_setting, 1);
    }
    /**
     * Starts nonzero so the binding counts as pending until the first rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the root plus the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The views are read from the array below rather than passed to a
        // base class.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.permissionSetting = (TextView) bindings[1];
        // Removes the tag mapBindings used to locate the root, before setRootTag ties this binding
        // to it.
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
        // No variables exist for this layout, so every id is rejected.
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
