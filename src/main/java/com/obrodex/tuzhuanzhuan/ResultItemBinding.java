/*
 * Binds a list item layout with a constraint-layout root, a linear layout, a shapeable image, a
 * text view and a second image view, passing the four child views to BaseDataBinding. With no
 * variables declared, a rebind only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.rectificationlib.R;

public class ResultItemBinding extends BaseDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public ResultItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots are mapped: slot 0 is the root, and slots 1 to 4 match the ids registered in
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ResultItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ShapeableImageView)bindings[2], (AppCompatImageView)bindings[4], (LinearLayoutCompat)bindings[1], (TextView)bindings[3]);
        // -1 marks every bit dirty until invalidateAll replaces it with 1 and schedules a rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs and zeroes the flags.
        synchronized(this){return this.mDirtyFlags != 0L;}
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this){this.mDirtyFlags = 0L;}
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These indexes must match the casts in the constructor, so changing one means changing
        // both.
        sViewsWithIds.put(R.id.placeholderRecord, 1);
        sViewsWithIds.put(R.id.ivRecord, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ivShare, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
