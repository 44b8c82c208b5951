/*
 * Binds the first-run OCR guide dialog, exposing the guide ImageView and a close view found by id.
 * The root FrameLayout is kept privately. The constructor maps three slots, clears the root tag,
 * assigns both fields, tags the root and requests a bind. Nothing is bound to variables, so
 * executeBindings just resets the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_ocr_first_guide.xml, in the shape the data binding compiler generates. */
public class DialogOcrFirstGuideBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv_guide goes to slot 1 and btn_close to slot 2.
        sViewsWithIds.put(R.id.iv_guide, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
    }

    private final FrameLayout mboundView0;
    public final ImageView ivGuide;
    public final View btnClose;
    private long mDirtyFlags = -1L;

    public DialogOcrFirstGuideBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogOcrFirstGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivGuide = (ImageView) bindings[1];
        // Typed as View, so only generic behaviour such as click listeners and visibility is
        // available without a cast.
        this.btnClose = (View) bindings[2];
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
        // No variables exist here, so every set is refused.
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
