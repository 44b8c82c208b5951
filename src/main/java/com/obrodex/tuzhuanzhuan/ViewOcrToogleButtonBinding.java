/*
 * Binds the toggle-button merge layout: one tagged FrameLayout plus seven views found by id, all
 * exposed as public fields for callers to wire up. mapBindings walks the root views once and fills
 * an array by slot, which the private constructor casts into fields. The constructor then tags the
 * roots and requests a first rebind. No variables are bound, so rebinding only clears the dirty
 * flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/view_ocr_toogle_button.xml (a merge root: its root views come as an array). */
public class ViewOcrToogleButtonBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the tagged
     * FrameLayout, so the ids take 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_toggle, 1);
        sViewsWithIds.put(R.id.view_info, 2);
        sViewsWithIds.put(R.id.btn_info, 3);
        sViewsWithIds.put(R.id.btn_file, 4);
        sViewsWithIds.put(R.id.btn_ocr, 5);
        sViewsWithIds.put(R.id.iv_scan, 6);
        sViewsWithIds.put(R.id.tv_scan, 7);
    }
    public final FrameLayout viewParent;
    public final View viewToggle;
    public final View viewInfo;
    public final TextView btnInfo;
    public final TextView btnFile;
    public final View btnOcr;
    public final ImageView ivScan;
    public final TextView tvScan;
    private long mDirtyFlags = -1L;

    public ViewOcrToogleButtonBinding(DataBindingComponent bindingComponent, View[] root) {
        // 8 is the tagged FrameLayout in slot 0 plus the seven id-mapped views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ViewOcrToogleButtonBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0);
        this.viewParent = (FrameLayout) bindings[0];
        // Only the tagged view has its layout tag cleared; views matched by id carry no such tag.
        this.viewParent.setTag(null);
        this.viewToggle = (View) bindings[1];
        this.viewInfo = (View) bindings[2];
        this.btnInfo = (TextView) bindings[3];
        this.btnFile = (TextView) bindings[4];
        this.btnOcr = (View) bindings[5];
        this.ivScan = (ImageView) bindings[6];
        this.tvScan = (TextView) bindings[7];
        setRootTag(root);
        // Marks the binding dirty so the scheduled executeBindings runs, which here just clears
        // the flags.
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
        // Returns false for every id, since the layout declares no variables.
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
