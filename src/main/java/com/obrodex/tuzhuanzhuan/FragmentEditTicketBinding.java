/*
 * Connects the edit-ticket layout's back button, record name, list and add and save buttons to the
 * inherited binding fields. The binding carries no variables and binds no listeners. After the
 * constructor schedules a rebind, executeBindings only resets the dirty flags, so click handling
 * and list setup are left to whoever holds the fields.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_edit_ticket.xml, in the shape the data binding compiler generates. */
public class FragmentEditTicketBinding extends EditTicketBinding {
    /**
     * Gives the five ids slots 1 to 5 in the order the superclass constructor takes them; slot 0
     * is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.record_name_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.add_button, 4);
        sViewsWithIds.put(R.id.save_button, 5);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentEditTicketBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentEditTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recycler_view in slot 3 is cast to RecyclerView, while the three buttons are kept as
        // plain View, so any view type is accepted there.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3], (View) bindings[4], (View) bindings[5]);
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
