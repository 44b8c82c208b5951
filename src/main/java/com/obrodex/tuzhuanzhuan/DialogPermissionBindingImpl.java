/*
 * Builds the dialog_permission binding. mapBindings collects the root LinearLayout into slot 0 and
 * the five id-mapped views into slots 1 to 5 of a six-slot array. The private constructor casts
 * slots 1 to 5 into the base constructor in titleView, savePermissionSet, cameraPermissionSet,
 * confirmButton, settingsButton order. It holds one dirty bit, set by invalidateAll and cleared by
 * executeBindings, with no variables or observed fields, so a rebind only clears the flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/dialog_permission.xml (PermissionDialog), in the shape the data binding compiler generates. */
public class DialogPermissionBindingImpl extends DialogPermissionBinding {
    /**
     * A view's slot here fixes which base field it becomes; slots 1, 4 and 5 are cast to TextView,
     * so those views must be TextViews or construction throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.save_permission_set, 2);
        sViewsWithIds.put(R.id.camera_permission_set, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.settings_button, 5);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (View) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
