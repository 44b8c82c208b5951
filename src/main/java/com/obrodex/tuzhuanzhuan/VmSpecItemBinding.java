/*
 * Holds a spec row's views, a LinearLayout root and two TextViews, and keeps one dirty-flag word
 * that says whether a rebind is pending. The constructor maps the three views and clears their
 * tags. It then calls invalidateAll, so the first pending pass runs executeBindings. That pass
 * only resets the flag, because setVariable refuses every id.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/vm_spec_item.xml, in the shape the data binding compiler generates. */
public class VmSpecItemBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    /** the size's name and its measures */
    public final TextView tvName;
    public final TextView tvSize;
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VmSpecItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is how many views mapBindings collects: the root at index 0, then tvName and tvSize at
        // 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private VmSpecItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvSize = (TextView) bindings[2];
        this.tvSize.setTag(null);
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
