/*
 * Concrete data binding for a grid item layout with no variables. The constructor resolves the
 * root and six id-mapped child views into a seven-slot array, hands slots 1 to 6 to
 * ShapeGridBinding, and keeps slot 0 as the round root view. The dirty flag only records that the
 * first bind is pending; executeBindings clears it without touching any view.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;

public class ShapeGridBindingImpl extends ShapeGridBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the root and is not
     * listed.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_container, 1);
        sViewsWithIds.put(R.id.checkbox_indicator, 2);
        sViewsWithIds.put(R.id.icon_checkbox, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.revoke, 5);
        sViewsWithIds.put(R.id.iconPlaceHolder, 6);
    }
    // views
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView roundView;

    public ShapeGridBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one more than the highest slot 6. The null means this layout
        // includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ShapeGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not numeric order; for example,
        // slot 6 is passed second. Changing the order would give a field the wrong view or fail a
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.roundView = (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[0];
        this.roundView.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from the view
        // later.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set, for example 0x1 from invalidateAll
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }
}
