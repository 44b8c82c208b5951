/*
 * Binds a layout's views to fields and puts one shared click listener on six of them. The
 * constructor resolves the views into a 16-slot array, passes them to the superclass and marks the
 * binding dirty. setClickListener stores a listener and raises a dirty bit, and executeBindings
 * later applies it to the buttons. mDirtyFlags, guarded by synchronizing on this, is the state
 * shared between these calls.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentLayoutBinding extends ImageCountPreviewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by plain id get fixed slots 7 to 15 in the bindings array. Slots 0 to 6 hold
        // the tagged views that mapBindings locates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tools_box, 7);
        sViewsWithIds.put(R.id.start_laying_text, 8);
        sViewsWithIds.put(R.id.sug_btn, 9);
        sViewsWithIds.put(R.id.snap_root, 10);
        sViewsWithIds.put(R.id.accept_top, 11);
        sViewsWithIds.put(R.id.camera, 12);
        sViewsWithIds.put(R.id.flash, 13);
        sViewsWithIds.put(R.id.photograph_album_root, 14);
        sViewsWithIds.put(R.id.screen_rotation_btn, 15);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ContentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, one more than the highest index used, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[11]
                , (com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (android.widget.TextView) bindings[8]
        );
        // Clears the layout tags that mapBindings used to find these views, once the views are
        // held in fields.
        this.btnSave.setTag(null);
        this.btnCopy.setTag(null);
        this.informationCancel.setTag(null);
        this.btnShare.setTag(null);
        this.btnHome.setTag(null);
        this.btnRename.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the dataBinding id, so the binding can be found
        // from the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // By this point the field initializer has set mDirtyFlags to all ones. This call replaces
        // that with 0x2, so the first executeBindings applies the listener even if it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 1 alone makes (flags & 0x3) nonzero, which is
                // enough to force every binding to be reapplied.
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
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the property id passed to observers, and a rebind is then scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock. A setClickListener call that races with
            // this method sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: on a fresh binding, setClickListener gives 0x2 | 0x1 = 0x3. Since 0x3 & 0x3 is
        // nonzero, all six buttons get the listener, and the flags are back at 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSave.setOnClickListener(clickListener);
            this.btnCopy.setOnClickListener(clickListener);
            this.informationCancel.setOnClickListener(clickListener);
            this.btnShare.setOnClickListener(clickListener);
            this.btnHome.setOnClickListener(clickListener);
            this.btnRename.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the listener is set only through setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the superclass was given 0 local
        // fields.
        return false;
    }
}
