/*
 * Binds the crop-translation layout to the inherited clickable-item fields and routes one click
 * listener to the image view and the container. A caller sets the listener through
 * setClickListener, which stores it, raises the dirty bit and requests a rebind. executeBindings
 * then reads and clears the flags under the lock and, when any bit was set, attaches the stored
 * listener to both views.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_crop_tran.xml, in the shape the data binding compiler generates. */
public class FragmentCropTranBinding extends ClickableItemBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.container1, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.wrapper, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCropTranBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 for the root FrameLayout and slots 1 to 6 for the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentCropTranBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (FrameLayout) bindings[2],
            (LinearLayout) bindings[3], (RelativeLayout) bindings[4], (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[6]);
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

    /**
     * Stores the listener before raising the bit, so the pass that follows the rebind request
     * reads the new listener. Example: flags at 0 after a finished pass become 0x1, the next
     * executeBindings sees 0x1, sets both listeners and resets the flags to 0.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
        // A zero snapshot means nothing changed since the last pass, so the listeners are left as
        // they are.
        if (dirtyFlags != 0) {
            imageView.setOnClickListener(clickListener);
            container.setOnClickListener(clickListener);
        }
    }
}
