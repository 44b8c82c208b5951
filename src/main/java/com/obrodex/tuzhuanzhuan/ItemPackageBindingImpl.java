/*
 * Wires an inflated item_package view tree to the card's fields. The public constructor collects
 * the views into an array, and the private one casts each slot into the base class and marks
 * everything dirty. With no variables or observed fields, a rebind only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/item_package.xml, in the shape the data binding compiler generates. */
public class ItemPackageBindingImpl extends ItemPackageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_root, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_deprecated, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_mark, 6);
        sViewsWithIds.put(R.id.tag_layout, 7);
        sViewsWithIds.put(R.id.tag_icon, 8);
    }

    /**
     * Starts at -1 with all bits set, so hasPendingBindings is true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ItemPackageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length 9 must exceed the largest slot in sViewsWithIds, which is 8; slot 0 is the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7],
                (View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so it can be looked up again from the view.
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
