/*
 * Binds the scan PDF list layout and exposes its RecyclerView, its empty-state view and its
 * tutorial view as public fields for the owning code to drive. There are no variables or
 * expressions, so the rebind started by the constructor just clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_item_scan_pdf.xml, in the shape the data binding compiler generates. */
public class FragmentItemScanPdfBinding extends ViewDataBinding {
    /**
     * Slots 1 to 3 for the three views found by id; with the root at slot 0 that makes the 4
     * entries given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.ll_no_file, 2);
        sViewsWithIds.put(R.id.tv_tutorial, 3);
    }

    private final FrameLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final View llNoFile;
    /**
     * Typed as plain View, so layout-specific calls on it need a cast.
     */
    @NonNull
    public final View tvTutorial;

    private long mDirtyFlags = -1L;

    public FragmentItemScanPdfBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentItemScanPdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // The casts follow slot order; changing sViewsWithIds without these indexes puts the wrong
        // view in a field or fails the cast.
        this.llNoFile = (View) bindings[2];
        this.tvTutorial = (View) bindings[3];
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
