/*
 * Binds a layout's views and one click listener. The constructor gathers the views into a 13-slot
 * array, passes them to the parent binding and registers itself on the root view. Setting the
 * listener or invalidating sets bits in dirtyFlags. executeBindings later takes and clears those
 * bits under the object lock, then attaches the listener to the five clickable views.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ButtonGridBinding extends WatermarkFragmentBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. These seven ids fill slots 6 to
     * 12. Slots 0 to 5 are the root and the five clickable views, whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_0148, 6);
        sViewsWithIds.put(R.id.view_06a9, 7);
        sViewsWithIds.put(R.id.view_0488, 8);
        sViewsWithIds.put(R.id.view_0375, 9);
        sViewsWithIds.put(R.id.view_0284, 10);
        sViewsWithIds.put(R.id.view_066d, 11);
        sViewsWithIds.put(R.id.view_0614, 12);
    }

    /**
     * Bit 1 marks a new click listener and bit 2 a full rebind. The initial -1 marks every bit
     * until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ButtonGridBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count, one slot for each index from 0 to 12 that the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ButtonGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on the slot order set by sViewsWithIds and the tagged views. Changing
        // the layout without keeping that order gives ClassCastException or wrong views.
        super(bindingComponent, root, 0, (Button) bindings[3], (ConstraintLayout) bindings[6], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (ImageView) bindings[10], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[9],  (RecyclerView) bindings[8], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[7]);
        this.confirmButton.setTag(null);
        this.editWatermarkButton.setTag(null);
        this.backButton.setTag(null);
        this.imageWatermarkButton.setTag(null);
        this.watermarkIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the data binding tag, so it can be found again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags. Bit 2 alone is enough, because executeBindings
            // tests the mask 3.
            this.dirtyFlags = 2L;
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
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // ORed so that a pending full rebind (bit 2) is kept.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a listener set while binding runs marks a
            // fresh bit, so the next pass applies it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers both bits. For example, flags 1 after setClickListener or 2 after
        // invalidateAll both rebind, while 0 skips. A null listener is applied as is, which
        // removes the views' listeners.
        if ((dirtyFlags & 3L) != 0L) {
            this.confirmButton.setOnClickListener(clickListener);
            this.editWatermarkButton.setOnClickListener(clickListener);
            this.backButton.setOnClickListener(clickListener);
            this.imageWatermarkButton.setOnClickListener(clickListener);
            this.watermarkIcon.setOnClickListener(clickListener);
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
}
