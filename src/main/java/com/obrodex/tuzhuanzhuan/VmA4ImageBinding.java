/*
 * Binds the A4 image item: a FrameLayout root found by its layout tag, plus an image and a
 * WaterMarkView found by id and exposed for callers to fill. The layout binds no variables. After
 * the constructor tags the root and requests a rebind, executeBindings only clears the dirty
 * flags.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.WaterMarkView;

/** Binding for layout/vm_a4_image.xml, in the shape the data binding compiler generates. */
public class VmA4ImageBinding extends ViewDataBinding {
    /**
     * Id-to-slot table for mapBindings; slot 0 belongs to the tagged root, so image and mask take
     * 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.mask, 2);
    }
    private final FrameLayout mboundView0;
    public final ImageView image;
    public final WaterMarkView mask;
    private long mDirtyFlags = -1L;

    public VmA4ImageBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VmA4ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag once it has been read; image and mask were matched by id
        // and need no reset.
        this.mboundView0.setTag(null);
        this.image = (ImageView) bindings[1];
        this.mask = (WaterMarkView) bindings[2];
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
