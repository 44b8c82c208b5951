/*
 * Binds one home function cell. The root FrameLayout is found by tag, and the icon, label and free
 * badge are found by id and passed to the HomeFunctionItemBinding constructor in that order. No
 * variables are bound, so a rebind only clears the dirty flags.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/vm_home_func.xml, in the shape the data binding compiler generates. */
public class VmHomeFuncBinding extends HomeFunctionItemBinding {
    /**
     * Id-to-slot map; slot 0 stays for the tagged root, so the three ids use 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.menu_icon, 1);
        sViewsWithIds.put(R.id.menu_text, 2);
        sViewsWithIds.put(R.id.iv_free, 3);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public VmHomeFuncBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus menu_icon, menu_text and iv_free.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VmHomeFuncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2], (AppCompatImageView) bindings[3]);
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
            // True from construction until executeBindings has run once, since invalidateAll
            // leaves bit 0 set.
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
