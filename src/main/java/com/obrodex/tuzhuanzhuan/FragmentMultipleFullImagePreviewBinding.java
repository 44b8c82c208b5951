/*
 * Binds a layout of a FrameLayout root holding a ViewPager and a TextView. mapBindings fills three
 * slots, the two child views are handed to the TextPagerBinding constructor, and this class keeps
 * the root. No variables or observable fields exist, so a rebind only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_multiple_full_image_preview.xml, in the shape the data binding compiler generates. */
public class FragmentMultipleFullImagePreviewBinding extends TextPagerBinding {
    /**
     * Maps layout ids to binding slots: viewPager to 1 and textView to 2, with slot 0 left for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentMultipleFullImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentMultipleFullImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the TextView before the ViewPager, so slot 2 is passed ahead of
        // slot 1; a swapped index fails its cast at construction.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ViewPager) bindings[1]);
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
            // Clearing the flag is the whole rebind; hasPendingBindings reads false afterwards.
            mDirtyFlags = 0;
        }
    }
}
