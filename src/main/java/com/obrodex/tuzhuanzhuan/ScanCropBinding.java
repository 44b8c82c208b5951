/*
 * Data binding for a crop and scan layout. The constructor maps sixteen view slots, and one
 * View.OnClickListener, set through setVariable or setClickListener, is attached by
 * executeBindings to five container layouts. mDirtyFlags carries work between these calls:
 * invalidateAll and setClickListener raise it, and each pass clears it, so any listener change
 * rebinds all five layouts together.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.view.View;

public class ScanCropBinding extends OcrCropBinding  {

    /**
     * Ids for slots 6 to 15; slots 0 to 5 are the outer layout and the five layouts whose binding
     * tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.crop_image_view, 6);
        sViewsWithIds.put(R.id.ocr_scan_anim_view, 7);
        sViewsWithIds.put(R.id.tip_layout, 8);
        sViewsWithIds.put(R.id.image_view, 9);
        sViewsWithIds.put(R.id.scan_crop_title_text, 10);
        sViewsWithIds.put(R.id.title_image, 11);
        sViewsWithIds.put(R.id.tip_image, 12);
        sViewsWithIds.put(R.id.tip_bg_image, 13);
        sViewsWithIds.put(R.id.tip_text, 14);
        sViewsWithIds.put(R.id.scan_animation, 15);
    }
    // views
    public final android.widget.LinearLayout rootLayout2;

    public ScanCropBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates sixteen slots to match the highest index used below, 15, with no include
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    /**
     * Slot numbers passed to the superclass must agree with the table and the layout's tags, since
     * each slot is cast to a fixed view type.
     */
    private ScanCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.obrodex.tuzhuanzhuan.ui.view.SmartCropImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.obrodex.tuzhuanzhuan.ui.view.OcrScanAnimView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.ocrLayout.setTag(null);
        this.cropLayout.setTag(null);
        this.scanLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        // Slot 0 is the outermost layout; it is kept here as rootLayout2, separate from the
        // superclass's rootLayout.
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Lets the library find this binding from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so the next pass runs even before any listener is given.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click listener; any other id returns false, and a value of another
        // type throws ClassCastException.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The field is stored before bit 0x1 is raised, so the pass scheduled by requestRebind
        // reads the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a listener set during the pass raises a
        // new bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Either bit triggers the rebind; for example, the first pass after construction sees 0x2
        // and, with no listener set, passes null to all five layouts, which leaves them without a
        // click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            // All five layouts share one listener, which can tell the clicks apart by the view it
            // receives.
            this.ocrLayout.setOnClickListener(clickListener);
            this.cropLayout.setOnClickListener(clickListener);
            this.scanLayout.setOnClickListener(clickListener);
            this.rootLayout.setOnClickListener(clickListener);
            this.toolbarLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
