/*
 * Data binding for a multi-image preview layout: it finds seven views by id plus the root
 * LinearLayout and wires one click listener to the share, edit, delete and OCR buttons. Setting
 * the listener or invalidating raises a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears the bits under the lock and, if either is set, hands the current listener
 * to the four buttons. The pager, page text and imgVip get no binding here.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/** Binding for layout/multiple_image_preview.xml (RCMultipleImagePreviewFragment), in the shape the data binding compiler generates. */
public class MultipleImagePreviewBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the slots run 1 to 7 and the array needs 8 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.page_text, 2);
        sViewsWithIds.put(R.id.share_btn, 3);
        sViewsWithIds.put(R.id.edit_btn, 4);
        sViewsWithIds.put(R.id.delete_btn, 5);
        sViewsWithIds.put(R.id.ocr_btn, 6);
        sViewsWithIds.put(R.id.img_vip, 7);
    }

    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView pageText;
    @NonNull
    public final View shareBtn;
    @NonNull
    public final View editBtn;
    @NonNull
    public final View deleteBtn;
    @NonNull
    public final View ocrBtn;
    @NonNull
    public final View imgVip;
    private final LinearLayout mboundView0;
    private View.OnClickListener mClickListener;
    /**
     * Bit 0x1 means the listener changed and 0x2 means a full rebind; starting at -1 marks
     * everything dirty until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public MultipleImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MultipleImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewPager = (ViewPager) bindings[1];
        this.pageText = (TextView) bindings[2];
        this.shareBtn = (View) bindings[3];
        this.editBtn = (View) bindings[4];
        this.deleteBtn = (View) bindings[5];
        this.ocrBtn = (View) bindings[6];
        this.imgVip = (View) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /** the listener of the four action buttons */
    public void setClickListener(View.OnClickListener clickListener) {
        // Stored before the flag is raised, so the pending rebind reads this listener; for
        // example, after setClickListener(l) the flags are 0x1, 0x1 & 0x3 is nonzero, and all four
        // buttons get l.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // No layout variables are declared, so every id is refused and the listener can only come
        // in through setClickListener.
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
        if ((dirtyFlags & 0x3L) != 0) {
            shareBtn.setOnClickListener(mClickListener);
            editBtn.setOnClickListener(mClickListener);
            deleteBtn.setOnClickListener(mClickListener);
            ocrBtn.setOnClickListener(mClickListener);
        }
    }
}
