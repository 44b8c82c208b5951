/*
 * Binds the cashier screen's root FrameLayout and eight id-tagged children, and passes four
 * clickable views and four TextViews to CashierBlueForeverBinding in slot order. The rebind cycle
 * only clears the dirty flag. Neither click listeners nor the hour, minute, second and millis
 * texts are set by this class.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_cashier_blue_forever.xml, in the shape the data binding compiler generates. */
public class FragmentCashierBlueForeverBinding extends CashierBlueForeverBinding {
    /**
     * These slot numbers fix the casts in the private constructor: slots 1 to 4 arrive as plain
     * Views and slots 5 to 8 as TextViews.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.wechat_pay, 2);
        sViewsWithIds.put(R.id.ali_pay, 3);
        sViewsWithIds.put(R.id.btn_pay, 4);
        sViewsWithIds.put(R.id.tv_hour, 5);
        sViewsWithIds.put(R.id.tv_minute, 6);
        sViewsWithIds.put(R.id.tv_second, 7);
        sViewsWithIds.put(R.id.tv_millis, 8);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCashierBlueForeverBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at index 0 plus the eight registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentCashierBlueForeverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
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
        // requestRebind schedules executeBindings rather than running it, so the flag stays set
        // until that pass runs.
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
