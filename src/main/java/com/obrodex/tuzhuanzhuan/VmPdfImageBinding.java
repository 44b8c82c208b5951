/*
 * Gathers thirteen child views of a page layout, a container, an image, a mask image, four plain
 * views, a WaterMarkView and five SignView slots, and exposes each through a public field. The
 * static id map fixes where each view lands in the bindings array and the constructor reads them
 * back by those same indexes, keeping the root FrameLayout privately. No variables are declared,
 * so callers drive these views directly and the bind cycle only sets and clears one dirty bit.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/vm_pdf_image.xml, in the shape the data binding compiler generates. */
public class VmPdfImageBinding extends ViewDataBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    public final android.widget.FrameLayout container;
    public final android.widget.ImageView image;
    public final android.widget.ImageView viewMask;
    public final View viewNoVip;
    public final View viewVip;
    public final View btnRemove;
    public final View btnRemoveMask;
    public final com.obrodex.tuzhuanzhuan.ui.view.WaterMarkView mask;
    public final com.obrodex.tuzhuanzhuan.ui.view.sign.SignView sign1;
    public final com.obrodex.tuzhuanzhuan.ui.view.sign.SignView sign2;
    public final com.obrodex.tuzhuanzhuan.ui.view.sign.SignView sign3;
    public final com.obrodex.tuzhuanzhuan.ui.view.sign.SignView sign4;
    public final com.obrodex.tuzhuanzhuan.ui.view.sign.SignView sign5;

    static {
        // The map is built in a local, assigned to the final field, then filled, so sViewsWithIds
        // holds all thirteen entries before any constructor can read it.
        android.util.SparseIntArray views = new android.util.SparseIntArray();
        sViewsWithIds = views;
        // Indexes run 1 to 13 without gaps; slot 0 is left for the root.
        views.put(R.id.container, 1);
        views.put(R.id.image, 2);
        views.put(R.id.view_mask, 3);
        views.put(R.id.view_no_vip, 4);
        views.put(R.id.view_vip, 5);
        views.put(R.id.btn_remove, 6);
        views.put(R.id.btn_remove_mask, 7);
        views.put(R.id.mask, 8);
        views.put(R.id.sign1, 9);
        views.put(R.id.sign2, 10);
        views.put(R.id.sign3, 11);
        views.put(R.id.sign4, 12);
        views.put(R.id.sign5, 13);
    }
    private long mDirtyFlags = -1L;

    public VmPdfImageBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus the thirteen mapped ids, so the largest index read below is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private VmPdfImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast assumes the layout declares that type for the id; for example, view_mask must
        // be an ImageView, while view_no_vip, view_vip and both remove buttons may be any View.
        this.container = (android.widget.FrameLayout) bindings[1];
        this.image = (android.widget.ImageView) bindings[2];
        this.viewMask = (android.widget.ImageView) bindings[3];
        this.viewNoVip = (View) bindings[4];
        this.viewVip = (View) bindings[5];
        this.btnRemove = (View) bindings[6];
        this.btnRemoveMask = (View) bindings[7];
        this.mask = (com.obrodex.tuzhuanzhuan.ui.view.WaterMarkView) bindings[8];
        this.sign1 = (com.obrodex.tuzhuanzhuan.ui.view.sign.SignView) bindings[9];
        this.sign2 = (com.obrodex.tuzhuanzhuan.ui.view.sign.SignView) bindings[10];
        this.sign3 = (com.obrodex.tuzhuanzhuan.ui.view.sign.SignView) bindings[11];
        this.sign4 = (com.obrodex.tuzhuanzhuan.ui.view.sign.SignView) bindings[12];
        this.sign5 = (com.obrodex.tuzhuanzhuan.ui.view.sign.SignView) bindings[13];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which only clears the flag since nothing
        // is bound.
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
