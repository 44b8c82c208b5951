/*
 * Exposes the image-type dialog's cancel and confirm text views and a WheelView of strings, all
 * found by id. The root FrameLayout is kept privately. The constructor maps the tree, casts each
 * slot to its field, tags the root and requests a bind. Nothing is bound, so executeBindings only
 * clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;

import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_image_type.xml, in the shape the data binding compiler generates. */
public class DialogImageTypeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_cancel goes to slot 1, tv_confirm to slot 2 and wheel to slot 3.
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.wheel, 3);
    }
    private final FrameLayout mboundView0;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final com.obrodex.tuzhuanzhuan.ui.view.WheelView<String> wheel;
    private long mDirtyFlags = -1L;

    public DialogImageTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogImageTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel = (TextView) bindings[1];
        this.tvConfirm = (TextView) bindings[2];
        // The bindings array is Object[], so the cast to WheelView<String> cannot check the
        // element type at runtime. The annotated local keeps the suppression to this one line.
        @SuppressWarnings("unchecked")
        com.obrodex.tuzhuanzhuan.ui.view.WheelView<String> wheel = (com.obrodex.tuzhuanzhuan.ui.view.WheelView<String>) bindings[3];
        // The wheel is expected to hold String items. A wheel filled with another type only fails
        // later, when an item is read as a String.
        this.wheel = wheel;
        setRootTag(root);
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
        // The layout declares no variables, so this is always false.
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
