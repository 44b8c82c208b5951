/*
 * Binds the album_pop layout, which has no variables. The static table puts recycler_view in slot
 * 1 of the array that mapBindings fills, and slot 0 is the root FrameLayout. The dirty flags only
 * mark a pending rebind, and executeBindings has nothing to apply, so it clears them.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/album_pop.xml, in the shape the data binding compiler generates. */
public class AlbumPopBindingImpl extends AlbumPopBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.obrodex.album.R.id.recycler_view, 1);
    }

    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts dirty (-1) until invalidateAll() sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public AlbumPopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the root plus the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AlbumPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
