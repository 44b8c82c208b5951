/*
 * Wires the crop-one screen's views into the inherited binding fields and attaches one shared
 * click listener to the OCR button and the language row. The constructor maps the inflated tree
 * into an array, hands slots 1 to 4 to the superclass, then marks the binding dirty and asks for a
 * rebind. executeBindings later takes and clears the dirty flags under the lock and, if any were
 * set, applies the inherited clickListener.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_crop_one.xml, in the shape the data binding compiler generates. */
public class FragmentCropOneBinding extends CropOneBinding {
    /**
     * Maps each view id to its slot in the array built by mapBindings; the largest slot, 4, must
     * stay below the size 5 passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_ocr, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
        sViewsWithIds.put(R.id.ll_lang, 3);
        sViewsWithIds.put(R.id.tv_lang, 4);
    }
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before invalidateAll
     * runs; 0x1 is the only bit written afterwards.
     */
    private long mDirtyFlags = -1L;

    public FragmentCropOneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentCropOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3],
            (TextView) bindings[4]);
        this.mboundView0 = (FrameLayout) bindings[0];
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A second pass right after the first sees 0 here and skips both listener calls.
        if (dirtyFlags != 0) {
            btnOcr.setOnClickListener(clickListener);
            llLang.setOnClickListener(clickListener);
        }
    }
}
