/*
 * Finds a record row's eleven id-bearing views once in the inflated item_ocr_record layout and
 * passes them up to ItemOcrRecordBinding; without variables, its rebind pass only clears the dirty
 * flag that invalidateAll sets.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/item_ocr_record.xml, in the shape the data binding compiler generates. */
public class ItemOcrRecordBindingImpl extends ItemOcrRecordBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 11 follow the base constructor's parameter order, which the cast list in the
        // constructor reads slot by slot.
        sViewsWithIds.put(R.id.btn_action, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.rr_des, 7);
        sViewsWithIds.put(R.id.tv_des, 8);
        sViewsWithIds.put(R.id.btn_menu, 9);
        sViewsWithIds.put(R.id.btn_check, 10);
        sViewsWithIds.put(R.id.view_alpha, 11);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemOcrRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root FrameLayout at 0 plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemOcrRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects: btn_action and rr_des are
        // taken as plain Views, and btn_menu and btn_check as ImageViews.
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7],
                (TextView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (View) bindings[11]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag from the root once the binding has matched it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending from construction, and that rebind does nothing but reset
        // mDirtyFlags.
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
