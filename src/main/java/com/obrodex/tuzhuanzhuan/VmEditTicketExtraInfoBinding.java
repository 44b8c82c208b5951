/*
 * Binds one extra-info row. The LinearLayout root is found by tag, and the name text, content
 * field and remove button are found by id and handed to ItemExtraInfoBinding in that order. With
 * no variables, the binding only tags the root, requests its first rebind and clears the dirty
 * flags when that rebind runs.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/vm_edit_ticket_extra_info.xml, in the shape the data binding compiler generates. */
public class VmEditTicketExtraInfoBinding extends ItemExtraInfoBinding {
    /**
     * Slots 1 to 3 are for the id-mapped views; slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.btn_remove, 3);
    }

    private final LinearLayout mboundView0;
    /**
     * -1L marks every bit dirty until invalidateAll sets only bit 0.
     */
    private long mDirtyFlags = -1L;

    public VmEditTicketExtraInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VmEditTicketExtraInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match ItemExtraInfoBinding's constructor: text view, edit text, then
        // remove button.
        super(bindingComponent, root, 0, (TextView) bindings[1], (EditText) bindings[2], (View) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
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
