/*
 * Collects the root FrameLayout and two ImageViews, first_image and iv_delete, passing the image
 * views to SignItemBinding's constructor and keeping the root itself. With no variables declared,
 * binding only sets and clears a dirty bit.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/vm_sign.xml, in the shape the data binding compiler generates. */
public class VmSignBinding extends SignItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_image, 1);
        // Slots 1 and 2 match the order of the two image arguments in the super call: first_image
        // first, then iv_delete.
        sViewsWithIds.put(R.id.iv_delete, 2);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public VmSignBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, first_image at 1, iv_delete at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VmSignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 0x1 under the lock makes hasPendingBindings return true until
            // executeBindings resets it.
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
        // Any variable id is declined.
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
