/*
 * Binds the counting mask layout onto ScanLayoutBinding's view fields, passing the four views
 * found by id and null in the three positions before them. It has no variables and no expressions,
 * so a rebind only resets the dirty flag; the constructor still goes through invalidateAll, which
 * keeps hasPendingBindings true until that first rebind.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Binding for layout/fragment_image_count_mask.xml (the counting page over the camera), in the shape the data
 * binding compiler generates. Views of ScanLayoutBinding that the layout does not hold stay null.
 */
public class FragmentImageCountMaskBinding extends ScanLayoutBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.rr_exam, 2);
        sViewsWithIds.put(R.id.iv_exam, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentImageCountMaskBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentImageCountMaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three leading nulls fill ScanLayoutBinding positions this binding does not supply,
        // so code reading those fields here sees null; slots 1 to 4 follow the order of
        // sViewsWithIds.
        super(bindingComponent, root, 0, null, null, null, (RoundRectView) bindings[1],
                (RelativeLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // mboundView0 is used only to clear the root's layout tag.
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
