/*
 * Binds the single-image crop screen, handing a SmartCropImageView, the crop-mode label and icon,
 * and a save view to CropImageBinding in slot order 1 to 4. Its rebind pass only clears the dirty
 * flag, so listeners and text for these views are not set here.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.obrodex.tuzhuanzhuan.ui.view.SmartCropImageView;

/** Binding for layout/fragment_crop_image.xml, in the shape the data binding compiler generates. */
public class FragmentCropImageBinding extends CropImageBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the casts in the private constructor: 1 is the crop view, 2
        // the text, 3 the icon and 4 the save view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crop_image_view, 1);
        sViewsWithIds.put(R.id.crop_mode_text, 2);
        sViewsWithIds.put(R.id.crop_mode_icon, 3);
        sViewsWithIds.put(R.id.crop_save, 4);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCropImageBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentCropImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SmartCropImageView) bindings[1], (TextView) bindings[2],
                (ImageView) bindings[3], (View) bindings[4]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only bit 0 is used; the value stays nonzero until the scheduled executeBindings resets
        // it.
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
