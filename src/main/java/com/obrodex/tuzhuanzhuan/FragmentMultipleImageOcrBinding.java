/*
 * Binds the multi-image OCR page. mapBindings walks the inflated tree into twenty slots, slot 0
 * the FrameLayout root and slots 1 to 19 the views in the id table, and the constructor casts each
 * into a public field. Clicks are set straight onto twelve of those views by setClickListener
 * rather than through the rebind cycle, which here only clears the dirty flag. With no variables
 * or observable fields, setVariable and onFieldChange always return false.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_multiple_image_ocr.xml, in the shape the data binding compiler generates. */
public class FragmentMultipleImageOcrBinding extends ViewDataBinding {
    /**
     * Layout id to slot index; each index must match the cast in the constructor, and the largest
     * index plus one is the slot count passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.tv_middle, 3);
        sViewsWithIds.put(R.id.btn_check, 4);
        sViewsWithIds.put(R.id.btn_manager, 5);
        sViewsWithIds.put(R.id.rl_long_press_tip, 6);
        sViewsWithIds.put(R.id.tip_close, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.content_layout, 9);
        sViewsWithIds.put(R.id.cl_btn_add, 10);
        sViewsWithIds.put(R.id.btn_add, 11);
        sViewsWithIds.put(R.id.cl_btn_remove, 12);
        sViewsWithIds.put(R.id.btn_delete, 13);
        sViewsWithIds.put(R.id.btn_stitch, 14);
        sViewsWithIds.put(R.id.btn_share, 15);
        sViewsWithIds.put(R.id.btn_pdf_preview, 16);
        sViewsWithIds.put(R.id.btn_recognize, 17);
        sViewsWithIds.put(R.id.iv_recognize, 18);
        sViewsWithIds.put(R.id.tv_recognize, 19);
    }

    private final FrameLayout mboundView0;
    public final ImageView btnBack;
    public final TextView btnCancel;
    public final TextView tvMiddle;
    public final TextView btnCheck;
    public final TextView btnManager;
    public final View rlLongPressTip;
    public final View tipClose;
    public final RecyclerView recyclerView;
    public final View contentLayout;
    public final View clBtnAdd;
    public final View btnAdd;
    public final View clBtnRemove;
    public final View btnDelete;
    public final View btnStitch;
    public final View btnShare;
    public final View btnPdfPreview;
    public final View btnRecognize;
    public final ImageView ivRecognize;
    public final TextView tvRecognize;
    /**
     * Starts at -1L with every bit set and is reset to 0x1 by invalidateAll in the constructor;
     * any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentMultipleImageOcrBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots: index 0 for the root plus the nineteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private FragmentMultipleImageOcrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's tag comes first; setRootTag below then ties the root to this binding
        // so it can be looked up from the view.
        this.mboundView0.setTag(null);
        // Each cast assumes the view class the layout declares at that id; a different class makes
        // construction throw ClassCastException.
        this.btnBack = (ImageView) bindings[1];
        this.btnCancel = (TextView) bindings[2];
        this.tvMiddle = (TextView) bindings[3];
        this.btnCheck = (TextView) bindings[4];
        this.btnManager = (TextView) bindings[5];
        this.rlLongPressTip = (View) bindings[6];
        this.tipClose = (View) bindings[7];
        this.recyclerView = (RecyclerView) bindings[8];
        this.contentLayout = (View) bindings[9];
        this.clBtnAdd = (View) bindings[10];
        this.btnAdd = (View) bindings[11];
        this.clBtnRemove = (View) bindings[12];
        this.btnDelete = (View) bindings[13];
        this.btnStitch = (View) bindings[14];
        this.btnShare = (View) bindings[15];
        this.btnPdfPreview = (View) bindings[16];
        this.btnRecognize = (View) bindings[17];
        this.ivRecognize = (ImageView) bindings[18];
        this.tvRecognize = (TextView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    /** Sends the clicks of the page's buttons to listener. */
    public void setClickListener(View.OnClickListener listener) {
        // Listeners are set at once, not stored, so they survive rebinds; a later call replaces
        // the listener on all twelve views and null removes it. The tip container, list, content
        // layout, button wrappers and the recognize icon and label get no listener here.
        btnBack.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);
        tvMiddle.setOnClickListener(listener);
        btnCheck.setOnClickListener(listener);
        btnManager.setOnClickListener(listener);
        tipClose.setOnClickListener(listener);
        btnAdd.setOnClickListener(listener);
        btnDelete.setOnClickListener(listener);
        btnStitch.setOnClickListener(listener);
        btnShare.setOnClickListener(listener);
        btnPdfPreview.setOnClickListener(listener);
        btnRecognize.setOnClickListener(listener);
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
        // Only the flag is cleared and no view is touched, so listeners set by setClickListener
        // stay in place.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
