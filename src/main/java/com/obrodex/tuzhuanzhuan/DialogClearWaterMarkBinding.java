/*
 * Binds a root FrameLayout and three buttons found by id (edit, clear and cancel), and forwards
 * their clicks to a WaterMarkListener. The ids map to slots 1 to 3 of the bindings array, the root
 * sits at 0, and the constructor casts each slot to its field. setListener sets all three click
 * handlers at once; until it is called, the buttons have no handlers. The dirty flag only marks a
 * pending rebind, as executeBindings has no variables to apply.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_clear_water_mark.xml, in the shape the data binding compiler generates. */
public class DialogClearWaterMarkBinding extends ViewDataBinding {
    /**
     * Each id maps to its slot in the array that mapBindings fills. The count of 4 passed below is
     * the root plus these three.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_button, 1);
        sViewsWithIds.put(R.id.clear_button, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
    }
    private final FrameLayout mboundView0;
    public final View editButton;
    public final View clearButton;
    public final View cancelButton;
    private WaterMarkListener mListener;
    private long mDirtyFlags = -1L;

    public DialogClearWaterMarkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogClearWaterMarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editButton = (View) bindings[1];
        this.clearButton = (View) bindings[2];
        this.cancelButton = (View) bindings[3];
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

    public WaterMarkListener getListener() {
        return mListener;
    }

    /** The buttons call edit, clear and cancel on this listener. */
    public void setListener(WaterMarkListener listener) {
        mListener = listener;
        // The lambdas capture the listener passed in here rather than reading mListener. Each call
        // to setListener therefore replaces all three handlers.
        editButton.setOnClickListener(v -> listener.edit());
        clearButton.setOnClickListener(v -> listener.clear());
        cancelButton.setOnClickListener(v -> listener.cancel());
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
