/*
 * Binds fragment_video_preview.xml. mapBindings collects the root LinearLayout and three views
 * with ids into a four-slot array, and the private constructor hands slots 1 to 3 to the base
 * class. The dirty-flag methods only record rebind requests, because executeBindings sets nothing.
 * The fragment and its back-click listener come from the base class's setFragment.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_video_preview.xml, in the shape the data binding compiler generates. */
public class VideoPreviewBindingImpl extends VideoPreviewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids are the album module's R constants, not this package's R.
        sViewsWithIds.put(com.obrodex.album.R.id.back, 1);
        sViewsWithIds.put(com.obrodex.album.R.id.title, 2);
        sViewsWithIds.put(com.obrodex.album.R.id.player, 3);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 until the first executeBindings clears it, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public VideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the id map above: back 1, title 2, player 3. A view of another
        // type makes its cast throw.
        super(bindingComponent, root, 0, (View) bindings[1], (android.widget.TextView) bindings[2], (com.obrodex.album.view.NonFullScreenVideoPlayer) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the tree is not mapped a second
        // time.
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
