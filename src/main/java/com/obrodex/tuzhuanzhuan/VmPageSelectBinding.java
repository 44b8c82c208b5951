/*
 * Page views are reached through three public fields, the page image, its page number text and its
 * selection check box, all found by id under the root FrameLayout. The binding declares no
 * variables, so callers set these views directly, and its bind cycle only raises and clears one
 * dirty bit.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/vm_page_select.xml (a page of PageSelectViewModel), in the shape the data binding compiler generates. */
public class VmPageSelectBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 3 are the slots in the bindings array from which the constructor reads
        // ivPage, tvPageNumber and cbPage.
        sViewsWithIds.put(R.id.iv_page, 1);
        sViewsWithIds.put(R.id.tv_page_number, 2);
        sViewsWithIds.put(R.id.cb_page, 3);
    }

    @NonNull
    public final ImageView ivPage;
    @NonNull
    public final TextView tvPageNumber;
    @NonNull
    public final CheckBox cbPage;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public VmPageSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at index 0 and the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VmPageSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.ivPage = (ImageView) bindings[1];
        this.tvPageNumber = (TextView) bindings[2];
        this.cbPage = (CheckBox) bindings[3];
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
