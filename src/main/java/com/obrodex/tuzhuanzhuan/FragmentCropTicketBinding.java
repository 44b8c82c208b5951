/*
 * Maps the crop-ticket layout's ten id-bearing views into an array and passes them, cast to their
 * view types, to the inherited binding fields. No variables or click listeners are bound here.
 * executeBindings only clears the dirty flags, so the rebind that invalidateAll sets up in the
 * constructor leaves the views as they are.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_crop_ticket.xml, in the shape the data binding compiler generates. */
public class FragmentCropTicketBinding extends CropTicketBinding {
    /**
     * Slots 1 to 10 follow the order of the superclass constructor's view parameters;
     * bottom_layout takes slot 10, so the array size in the constructor must be at least 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.crop_view, 1);
        sViewsWithIds.put(R.id.btn_rotate_left, 2);
        sViewsWithIds.put(R.id.btn_rotate_right, 3);
        sViewsWithIds.put(R.id.btn_switch, 4);
        sViewsWithIds.put(R.id.iv_switch_icon, 5);
        sViewsWithIds.put(R.id.tv_switch_label, 6);
        sViewsWithIds.put(R.id.iv_crop_mode, 7);
        sViewsWithIds.put(R.id.tv_crop_mode, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCropTicketBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentCropTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a slot's view does not match its cast, for example crop_view not being a
        // SmartCropImageView, construction fails here with a ClassCastException.
        super(bindingComponent, root, 0, (com.obrodex.tuzhuanzhuan.ui.view.SmartCropImageView) bindings[1],
                (View) bindings[2], (View) bindings[3], (View) bindings[4], (ImageView) bindings[5],
                (TextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (View) bindings[9],
                (View) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass clears the flags and
        // hasPendingBindings turns false.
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
