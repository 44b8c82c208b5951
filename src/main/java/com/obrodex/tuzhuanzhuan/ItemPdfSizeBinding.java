/*
 * Binds an inflated item_pdf_size tree. Three views are found by id, the whole array goes to the
 * superclass constructor, and the root FrameLayout is kept here. The binding holds no variables,
 * so rebinding does nothing beyond clearing its dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_pdf_size.xml, in the shape the data binding compiler generates. */
public class ItemPdfSizeBinding extends PdfSizeItemBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_auto, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemPdfSizeBinding(DataBindingComponent bindingComponent, View root) {
        // Length 4 covers the root at slot 0 plus the id slots 1 to 3 listed above; a new id needs
        // a larger length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemPdfSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings here, the superclass receives the raw array rather than views
        // that have already been cast.
        super(bindingComponent, root, 0, bindings);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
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
