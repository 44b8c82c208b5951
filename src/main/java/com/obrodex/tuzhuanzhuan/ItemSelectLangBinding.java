/*
 * Binds an inflated item_select_lang row. Four views found by id are cast and handed to the
 * superclass constructor, and the root FrameLayout is kept here. With no variables,
 * executeBindings only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

/** Binding for layout/item_select_lang.xml, in the shape the data binding compiler generates. */
public class ItemSelectLangBinding extends ImageLayoutBinding {
    /**
     * Assigned in the static block. Slots 1 to 4 follow the order of the superclass constructor's
     * view parameters.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_check_lang, 1);
        sViewsWithIds.put(R.id.lang_container, 2);
        sViewsWithIds.put(R.id.tv_lang, 3);
        sViewsWithIds.put(R.id.lang_divider, 4);
    }
    private final FrameLayout mboundView0;
    /**
     * -1 sets every bit, so a pending rebind is reported until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectLangBinding(DataBindingComponent bindingComponent, View root) {
        // Length 5 is the root at slot 0 plus the four id slots; a new id needs a larger length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemSelectLangBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[2],
                (TextView) bindings[3], (View) bindings[4]);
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
            mDirtyFlags = 0;
        }
    }
}
