/*
 * Binds a merge layout whose single bound view is an image. mapBindings scans the root views once,
 * and the image it finds becomes the base class's ivImage. The binding is then tagged onto the
 * roots and marked dirty. No variables or observed fields exist, so a rebind only clears the dirty
 * flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/view_ocr_scan.xml (a merge root: its root views come as an array). */
public class ViewOcrScanBinding extends OcrScanBinding {
    /**
     * -1L sets every bit until the constructor's invalidateAll narrows it to bit 0; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ViewOcrScanBinding(DataBindingComponent bindingComponent, View[] root) {
        // The 1 sizes the bindings array for the one tagged view, with no includes and no id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewOcrScanBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0, (ImageView) bindings[0]);
        this.ivImage.setTag(null);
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
