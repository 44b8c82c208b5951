/*
 * Collects the root FrameLayout and five child views of the layout, a content row, two text views,
 * a delete image and an add row, and passes the five to ItemMergePdfBinding's constructor, keeping
 * only the root itself. No variables are declared, so its bind cycle only sets and clears one
 * dirty bit.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/vm_merge_pdf.xml, in the shape the data binding compiler generates. */
public class VmMergePdfBinding extends ItemMergePdfBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 5 here must line up with the argument order in the super call below.
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.ll_add, 5);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public VmMergePdfBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at index 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private VmMergePdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view type declared for that id; a layout change to a different
        // type would throw ClassCastException on inflation.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (LinearLayout) bindings[5]);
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
