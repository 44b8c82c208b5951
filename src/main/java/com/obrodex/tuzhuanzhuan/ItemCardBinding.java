/*
 * Data-binding class for a card item layout that declares no variables. mapBindings fills a
 * seven-slot array: slot 0 is the root A4CardView and slots 1 to 6 are the views listed in
 * sViewsWithIds, which are passed to the superclass. setVariable accepts no ids, and
 * executeBindings only clears the dirty flags.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.A4CardView;

public class ItemCardBinding extends ItemMultipleImageBinding  {

    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_0312, 1);
        sViewsWithIds.put(R.id.view_0634, 2);
        sViewsWithIds.put(R.id.view_00d0, 3);
        sViewsWithIds.put(R.id.view_00a2, 4);
        sViewsWithIds.put(R.id.view_05e8, 5);
        sViewsWithIds.put(R.id.view_03b9, 6);
    }
    public final A4CardView cardView;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots are needed: the root at 0 plus the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameters, so slots 4, 3, 1, 6,
        // 5, 2 are passed in that order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
        );
        this.cardView = (A4CardView) bindings[0];
        this.cardView.setTag(null);
        // Stores this binding on the root view under the data-binding tag id so it can be found
        // from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the invalidate-all bit and schedules the first binding pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor then narrows it to bit 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
