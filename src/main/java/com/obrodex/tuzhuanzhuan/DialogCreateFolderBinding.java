/*
 * Binds dialog_create_folder, the layout that CreateFolderDialog and CustomTicketDialog inflate,
 * as a FolderDialogBinding. The five ids map to slots 1 to 5. The constructor hands the title, the
 * input container, the input, and the cancel and confirm buttons to the parent in that order. The
 * root LinearLayout stays in slot 0. The only state kept here is a dirty bit, as the layout has no
 * variables.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.textfield.TextInputLayout;

/** Binding for layout/dialog_create_folder.xml, in the shape the data binding compiler generates. */
public class DialogCreateFolderBinding extends FolderDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_folder_name_container, 2);
        sViewsWithIds.put(R.id.et_folder_name, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogCreateFolderBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, for the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogCreateFolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match FolderDialogBinding's constructor. Cancel and confirm are
        // both TextViews, so swapping slots 4 and 5 would compile yet swap the two buttons.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextInputLayout) bindings[2], (EditText) bindings[3],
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
