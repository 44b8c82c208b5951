/*
 * Binds a sign page layout with a root LinearLayout, a RelativeLayout, an image and five
 * SignViews, and declares no variables. mapBindings fills eight slots: slot 0 is the root, and the
 * static map places the others at indices 1 to 7. invalidateAll sets the dirty flags and requests
 * a rebind, and executeBindings just clears them.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.sign.SignView;

public class SignLayoutBinding extends SignPageItemBinding {
    /**
     * Maps each view id to its slot index: bottom_layout is 1, image is 2 and the five sign views
     * are 3 to 7.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.bottom_layout, 1);
        viewIdMap.put(org.pytorch.R.id.image, 2);
        viewIdMap.put(R.id.sv_back_off_sign, 3);
        viewIdMap.put(R.id.sv_ling_back_sign, 4);
        viewIdMap.put(R.id.sv_p_sign, 5);
        viewIdMap.put(R.id.sv_person_sign, 6);
        viewIdMap.put(R.id.sv_shun_sign, 7);
    }

    public SignLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers slot indices 0 to 7. A new entry in the map needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private SignLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not slot order: the image from slot 2
        // comes first and the RelativeLayout from slot 1 comes last.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (SignView) bindings[3],
                (SignView) bindings[4], (SignView) bindings[5], (SignView) bindings[6], (SignView) bindings[7],
                (RelativeLayout) bindings[1]);
        // This is overwritten at once by invalidateAll below.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so lookups by that view find this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value marks bindings as pending; this class uses 1 and the recycler
                // binding uses 2.
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables or expressions, running bindings only clears the pending marker.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Has no variables, so every id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes no fields, so a field change never asks for a rebind.
        return false;
    }
}
