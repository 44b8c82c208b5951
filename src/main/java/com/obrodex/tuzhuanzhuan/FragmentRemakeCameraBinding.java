/*
 * Binds the remake-camera layout: mapBindings fills a three-slot array, the take-photo button and
 * the album text in slots 1 and 2 go to the base class, and slot 0 is the root frame. Nothing is
 * bound by data, so a rebind just clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_remake_camera.xml, in the shape the data binding compiler generates. */
public class FragmentRemakeCameraBinding extends RemakeCameraBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.take_photo_btn, 1);
        sViewsWithIds.put(R.id.album_btn, 2);
    }
    /**
     * Starts nonzero so the binding counts as pending before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRemakeCameraBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRemakeCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold an AppCompatImageButton and slot 2 a TextView, or the cast throws
        // during construction.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until that
        // rebind runs.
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
        // No variables exist for this layout, so the generic setter rejects every id.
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
