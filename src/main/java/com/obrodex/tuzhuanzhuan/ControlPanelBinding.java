/*
 * Binds a layout rooted at a ConstraintLayout and hands seven child views, found by id, to the
 * superclass. It has no variables or listeners: dirtyFlags only records whether a rebind was
 * requested, and executeBindings just clears it.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ControlPanelBinding extends DiscountBinding {

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    /**
     * Maps view ids to binding slots 1 to 7. Slot 0 is the root, which gives the 8 slots passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_02eb, 1);
        sViewsWithIds.put(R.id.view_037d, 2);
        sViewsWithIds.put(R.id.view_0621, 3);
        sViewsWithIds.put(R.id.view_0653, 4);
        sViewsWithIds.put(R.id.view_062b, 5);
        sViewsWithIds.put(R.id.view_00b7, 6);
        sViewsWithIds.put(R.id.view_00a4, 7);
    }

    public ControlPanelBinding(DataBindingComponent bindingComponent, View root) {
        // With the null includes argument, views are found through the id table and the root
        // alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views found once by mapBindings, indexed by binding position
    private ControlPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order (7, 6, 1, 2, 3, 5, 4), not in numeric
        // order. A view of a different type at one of these ids throws ClassCastException here.
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty so hasPendingBindings stays true until the first
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; with no variables, nothing is pushed to the views.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
