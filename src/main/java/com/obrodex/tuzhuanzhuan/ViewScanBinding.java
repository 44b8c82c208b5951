/*
 * Binds a merge layout of two tagged images, handed to the base class as imageLeft and imageRight
 * in array order (slot 0 left, slot 1 right). Both images are roots, so their layout tags are
 * cleared before the binding tags the root array and asks for its first rebind, which has nothing
 * to set.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

/** Binding for layout/view_scan.xml (a merge root: its two root views come as an array). */
public class ViewScanBinding extends ImageBinding {
    private long mDirtyFlags = -1L;

    public ViewScanBinding(DataBindingComponent bindingComponent, View[] root) {
        // 2 sizes the array for the two tagged views; there are no includes and no id-only views,
        // hence both nulls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewScanBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (AppCompatImageView) bindings[0]
            , (AppCompatImageView) bindings[1]
            );
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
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
        // No variables exist, so any id is rejected with false.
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
    }}
