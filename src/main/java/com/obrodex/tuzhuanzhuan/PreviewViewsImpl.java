/*
 * Binds the image preview layout's views. The static table maps six view ids to slots of the array
 * that mapBindings fills, and the private constructor hands slots 1 to 6 to the PreviewViews
 * fields and keeps slot 0 as the root LinearLayout. No variables are declared and no fields are
 * observed, so a binding pass only clears the dirty flag that invalidateAll set.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_image_preview.xml, in the shape the data binding compiler generates. */
public class PreviewViewsImpl extends PreviewViews {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the slot in the bindings array that receives the view with that id; slot 0
        // holds the root, read as mboundView0.
        sViewsWithIds.put(com.obrodex.album.R.id.back, 1);
        sViewsWithIds.put(com.obrodex.album.R.id.page_counter, 2);
        sViewsWithIds.put(com.obrodex.album.R.id.select_check, 3);
        sViewsWithIds.put(com.obrodex.album.R.id.view_pager, 4);
        sViewsWithIds.put(com.obrodex.album.R.id.recycler_view, 5);
        sViewsWithIds.put(com.obrodex.album.R.id.import_button, 6);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, then the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public PreviewViewsImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: the root in slot 0 plus the six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PreviewViewsImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (android.widget.TextView) bindings[2], (View) bindings[3],
                (androidx.viewpager.widget.ViewPager) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (android.widget.TextView) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding on it.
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
        // There are no layout variables, so every id is refused.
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
