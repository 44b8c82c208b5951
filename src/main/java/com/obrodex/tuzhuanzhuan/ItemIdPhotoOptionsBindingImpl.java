/*
 * Finds the option row's icon, selection mark and name in the inflated layout and hands them to
 * ItemIdPhotoOptionsBinding; with no variables, its rebind pass only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding for layout/item_id_photo_options.xml, in the shape the data binding compiler generates. */
public class ItemIdPhotoOptionsBindingImpl extends ItemIdPhotoOptionsBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 here must follow the order the base constructor takes them in: icon,
        // selection mark, name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_select, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemIdPhotoOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root LinearLayout at 0 and the three ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemIdPhotoOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are cast and passed before mboundView0 is set, because super must run first in
        // a Java constructor.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating last means the row starts with one pending rebind, which will only clear
        // the flag.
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
