/*
 * Binds a ten-view layout to fields: the static id table tells mapBindings which array slot each
 * view fills, the private constructor hands the slots to the superclass and keeps slot 0 as the
 * root layout, and invalidateAll then marks the binding dirty and requests a rebind. No variables
 * are bound, so executeBindings only clears the dirty flags, and setVariable, onFieldChange and
 * setClickListener accept nothing.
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

public class ActivityImageBinding extends BindingBase {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is left for
     * the root, so the table covers slots 1 through 9.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.back_layout, 1);
        sViewIds.put(R.id.tv_topbar_title, 2);
        sViewIds.put(R.id.tv_another_remove, 3);
        sViewIds.put(R.id.card_content, 4);
        sViewIds.put(R.id.card_view, 5);
        sViewIds.put(R.id.image_view, 6);
        sViewIds.put(R.id.description_original_total, 7);
        sViewIds.put(R.id.description_original_content, 8);
        sViewIds.put(R.id.original_link_view, 9);
    }

    public ActivityImageBinding(DataBindingComponent bindingComponent, View view) {
        // 10 is the array length, the root plus the nine ids in sViewIds; null means there are no
        // included layouts to map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only clears the bits, which makes
            // hasPendingBindings return false again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit rather than all of them, then requestRebind schedules executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
    }

    private ActivityImageBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (AppCompatImageView) objArr[1], (LinearLayout) objArr[4], (TextView) objArr[9], (TextView) objArr[7], (TextView) objArr[8], (TextView) objArr[3], (TextView) objArr[2], (TextView) objArr[6], (TextView) objArr[5]);
        // All bits start set until invalidateAll narrows them below.
        this.mDirtyFlags = -1L;
        // Slot 0 of the mapped array is the root view itself.
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        // Tagging the root with this binding lets the data-binding library find the binding from
        // the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
