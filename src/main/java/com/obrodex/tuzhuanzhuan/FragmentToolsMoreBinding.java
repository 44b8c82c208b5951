/*
 * Binds the more-tools screen. mapBindings fills a five-slot array with the root FrameLayout and
 * the back, more, tab and list views. The constructor passes the four child views to
 * HomeToolsFragmentMoreBinding in that order. Nothing is bound by expression, so the rebind cycle
 * only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_tools_more.xml, in the shape the data binding compiler generates. */
public class FragmentToolsMoreBinding extends HomeToolsFragmentMoreBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These puts fix the slot order. back_button at 1 and more_button at 2 are both cast to
        // ImageView, so swapping them would quietly swap which view the base gets in each
        // position, with no cast error.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.more_button, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentToolsMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentToolsMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TabLayout) bindings[3], (RecyclerView) bindings[4]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the tree walk read from the root, so it is not left on the view after
        // mapping.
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
