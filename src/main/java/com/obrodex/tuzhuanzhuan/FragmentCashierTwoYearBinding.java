/*
 * Binds a screen with a back button and two pay buttons directly on ViewDataBinding, and exposes
 * the three views as public final fields for the owning code to wire. There are no variables or
 * observed fields, so the dirty-flag cycle only marks a pending rebind and then clears it.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_cashier_two_year.xml (VipTwoYearFragment), in the shape the data binding compiler generates: back and the two pay buttons. */
public class FragmentCashierTwoYearBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_top_pay, 2);
        sViewsWithIds.put(R.id.btn_pay, 3);
    }

    /**
     * Typed as plain View, so callers can attach listeners but need a cast for anything more
     * specific.
     */
    public final View btnBack;
    public final View btnTopPay;
    public final View btnPay;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCashierTwoYearBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at index 0, then btn_back, btn_top_pay and btn_pay at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentCashierTwoYearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnBack = (View) bindings[1];
        this.btnTopPay = (View) bindings[2];
        this.btnPay = (View) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the layout tag that mapBindings read, then setRootTag stores this binding on the
        // root view.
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
