/*
 * Binds the signature-drawing screen, passing close, save, the GraffitiView canvas, an anchor view
 * and five tool icons to FragmentRcCreateSignBinding in slot order. setClickListener stores a
 * listener in the superclass field and schedules a rebind. Each executeBindings pass then clears
 * the dirty flag and attaches that listener to seven controls; the canvas and the anchor view get
 * none.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obrodex.tuzhuanzhuan.ui.view.graffiti.GraffitiView;

/** Binding for layout/fragment_create_sign.xml, in the shape the data binding compiler generates. */
public class FragmentCreateSignBinding extends FragmentRcCreateSignBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.save, 2);
        sViewsWithIds.put(R.id.graffiti_view, 3);
        sViewsWithIds.put(R.id.anchor_view, 4);
        sViewsWithIds.put(R.id.undo, 5);
        sViewsWithIds.put(R.id.redo, 6);
        sViewsWithIds.put(R.id.delete, 7);
        sViewsWithIds.put(R.id.font_color, 8);
        sViewsWithIds.put(R.id.font_size, 9);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCreateSignBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus nine ids, matching the nine views handed to the super
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentCreateSignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (GraffitiView) bindings[3], (View) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        // Goes through the rebind rather than setting listeners directly, so the views switch to
        // the new listener only when the scheduled pass runs.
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
        // Runs on every pass. The constructor's first pass attaches whatever mClickListener holds
        // at that moment, possibly null, and each later setClickListener replaces the listener on
        // all seven.
        for (View view : new View[] {close, save, undo, redo, delete, fontColor, fontSize}) {
            view.setOnClickListener(mClickListener);
        }
    }
}
