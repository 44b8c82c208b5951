/*
 * Concrete binding for a list item layout with a RelativeLayout root and no variables. A static id
 * map assigns four view ids to slots 1 to 4 of a five-slot array that mapBindings fills from the
 * inflated root. The constructor hands those four slots to the superclass and keeps slot 0 as the
 * root. The dirty flag is 1 after construction, and clearing it is all executeBindings does.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public class ItemLayoutBindingImpl extends ViewBindingBase {

    /**
     * Maps R.id values to binding slots; it is filled in the static block, so it is ready before
     * any constructor runs.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final RelativeLayout rootLayout;
    /**
     * Starts at -1; the constructor sets it to 1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemLayoutBindingImpl(DataBindingComponent b, View root) {
        // Five slots: index 0 is the root and indices 1 to 4 come from viewIdMap.
        this(b, root, ViewDataBinding.mapBindings(b, root, 5, null, viewIdMap));
    }

    private ItemLayoutBindingImpl(DataBindingComponent b, View root, Object[] bindings) {
        // Slot 3 (item_vip_line) becomes the image view, 2 (item_title) a TextView, 1
        // (vip_bottom_line) the RelativeLayout and 4 (edit_layout) the last TextView. These casts
        // throw ClassCastException if the layout's view types differ.
        super(b, root, 0, (AppCompatImageView) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // hasPendingBindings reports true until this runs.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    static {
        viewIdMap.put(R.id.vip_bottom_line, 1);
        viewIdMap.put(R.id.item_title, 2);
        viewIdMap.put(R.id.item_vip_line, 3);
        viewIdMap.put(R.id.edit_layout, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
