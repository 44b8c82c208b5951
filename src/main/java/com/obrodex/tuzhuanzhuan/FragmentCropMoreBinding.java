/*
 * Binds the multi-page crop screen. It casts eighteen id-tagged views in slot order and passes
 * them to CropMoreBinding: the back button and page counter, the pager and bottom bar, the rotate,
 * filter, retake, delete and confirm actions, a toggle, a language picker and a next button. Each
 * rebind takes the dirty flags and clears them under the lock; if any were set, it attaches the
 * superclass field clickListener to nine of the views. The page count, toggle text, language name
 * and action text views get no listener or text here.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obrodex.tuzhuanzhuan.ui.view.ChildViewPager;

/** Binding for layout/fragment_crop_more.xml, in the shape the data binding compiler generates. */
public class FragmentCropMoreBinding extends CropMoreBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers drive the constructor casts. Slot 17, next_button, arrives as a
        // LinearLayout, while most of the action buttons arrive as TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.page_count_text, 2);
        sViewsWithIds.put(R.id.crop_view, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.bottom_bar, 5);
        sViewsWithIds.put(R.id.rotate_left_button, 6);
        sViewsWithIds.put(R.id.rotate_right_button, 7);
        sViewsWithIds.put(R.id.filter_button, 8);
        sViewsWithIds.put(R.id.retake_button, 9);
        sViewsWithIds.put(R.id.delete_button, 10);
        sViewsWithIds.put(R.id.confirm_button, 11);
        sViewsWithIds.put(R.id.toggle_icon, 12);
        sViewsWithIds.put(R.id.toggle_text, 13);
        sViewsWithIds.put(R.id.content_layout, 14);
        sViewsWithIds.put(R.id.lang_layout, 15);
        sViewsWithIds.put(R.id.lang_name, 16);
        sViewsWithIds.put(R.id.next_button, 17);
        sViewsWithIds.put(R.id.action_text, 18);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCropMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root at 0 and the eighteen ids at 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentCropMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (FrameLayout) bindings[3],
            (ChildViewPager) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
            (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
            (ImageView) bindings[12], (TextView) bindings[13], (LinearLayout) bindings[14],
            (LinearLayout) bindings[15], (TextView) bindings[16], (LinearLayout) bindings[17], (TextView) bindings[18]);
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
            // Read and reset together under the lock, so an invalidateAll arriving after the copy
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickListener is read at pass time, so a listener assigned after a pass reaches the
        // views only after another invalidateAll. A null value leaves all nine views without a
        // click handler.
        if (dirtyFlags != 0) {
            backButton.setOnClickListener(clickListener);
            rotateLeftButton.setOnClickListener(clickListener);
            rotateRightButton.setOnClickListener(clickListener);
            filterButton.setOnClickListener(clickListener);
            retakeButton.setOnClickListener(clickListener);
            deleteButton.setOnClickListener(clickListener);
            confirmButton.setOnClickListener(clickListener);
            langLayout.setOnClickListener(clickListener);
            nextButton.setOnClickListener(clickListener);
        }
    }
}
