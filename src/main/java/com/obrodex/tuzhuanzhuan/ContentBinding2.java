/*
 * Binds a layout that has no bound variables. The constructor maps its views into a 7-slot array,
 * passes them to the parent binding and registers itself on the root view. The dirty flag lets
 * hasPendingBindings report a pending pass, but executeBindings only clears it and sets nothing on
 * the views.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ContentBinding2 extends PagesFragmentBinding {

    /**
     * Slots 1 to 6 come from these ids. Slot 0 is the root, whose tag the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_06e1, 1);
        sViewsWithIds.put(R.id.view_0302, 2);
        sViewsWithIds.put(R.id.view_0488, 3);
        sViewsWithIds.put(R.id.view_06e2, 4);
        sViewsWithIds.put(R.id.view_0319, 5);
        sViewsWithIds.put(R.id.view_0689, 6);
    }

    public long dirtyFlags = -1L;

    public ContentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to RelativeLayout and exposed as parentView, so this layout's root must
        // be a RelativeLayout.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (RecyclerView) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[6], (LinearLayout) bindings[1], (RelativeLayout) bindings[4]);
        this.parentView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag. setVariable accepts nothing, so only invalidation sets it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, so a pass just clears the flag and hasPendingBindings turns
        // false.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
