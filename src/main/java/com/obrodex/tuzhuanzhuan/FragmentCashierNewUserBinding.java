/*
 * Binds the new-user cashier screen's root FrameLayout and six id-tagged children. It gives three
 * clickable Views and the hour, minute and second TextViews to CashierNewUserBinding. Its rebind
 * pass only resets the dirty flag, so no text or listener is applied here.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_cashier_new_user.xml, in the shape the data binding compiler generates. */
public class FragmentCashierNewUserBinding extends CashierNewUserBinding {
    /**
     * The private constructor casts slots 1 to 3 to View and slots 4 to 6 to TextView. Changing a
     * slot number here means changing that cast too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_top_pay, 2);
        sViewsWithIds.put(R.id.btn_pay, 3);
        sViewsWithIds.put(R.id.hour_text, 4);
        sViewsWithIds.put(R.id.minute_text, 5);
        sViewsWithIds.put(R.id.second_text, 6);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCashierNewUserBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 for the root and one for each of the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentCashierNewUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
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
        // Returning false tells the data binding runtime that this binding has no layout variable
        // with that id.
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
