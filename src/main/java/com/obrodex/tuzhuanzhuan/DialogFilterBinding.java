/*
 * Binds the filter dialog by finding five views through their ids and handing them to the
 * CheckableListBinding base; the root LinearLayout stays private. The constructor maps the tree,
 * passes the views in slot order, tags the root and requests a bind. No variables are bound, so
 * executeBindings only clears the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/dialog_filter.xml, in the shape the data binding compiler generates. */
public class DialogFilterBinding extends CheckableListBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 hold the back button, the select check box, the add button, the recycler
        // view and the empty layout. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.select_check_box, 2);
        sViewsWithIds.put(R.id.add_button, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers in sViewsWithIds. A mismatch throws
        // ClassCastException when the dialog is inflated.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[1]
            , (CheckBox) bindings[2]
            , (AppCompatImageButton) bindings[3]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views carry no binding tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single flag bit so hasPendingBindings reports true until the next bind.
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
        // No variables exist here, so every set attempt returns false.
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
    }}
