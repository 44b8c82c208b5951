/*
 * Binds the album_vm layout, which has no variables. The static table maps five view ids to slots
 * 1–5 of the array that mapBindings fills from the root, and the private constructor casts those
 * slots into the base class's fields. Slot 0 is the root LinearLayout. The dirty flags only mark a
 * pending rebind, and executeBindings has nothing to apply, so it just clears them.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/album_vm.xml, in the shape the data binding compiler generates. */
public class ActionBarBindingImpl extends ActionBarBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's number is its slot in the bindings array: icon_view lands in bindings[1], the
        // first view argument of the base constructor.
        sViewsWithIds.put(com.obrodex.album.R.id.icon_view, 1);
        sViewsWithIds.put(com.obrodex.album.R.id.divider, 2);
        sViewsWithIds.put(com.obrodex.album.R.id.avatar_view, 3);
        sViewsWithIds.put(com.obrodex.album.R.id.title_view, 4);
        sViewsWithIds.put(com.obrodex.album.R.id.subtitle_view, 5);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts dirty (-1) until invalidateAll() sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActionBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (View) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding after the root's own tag was cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the binding's lock.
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
        // No variable is accepted, so every id is reported as unknown.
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
