/*
 * Binds a PDF preview screen rooted at a RelativeLayout. It passes a PDFView, title text, icons
 * and layouts found by id, plus five other views, to the superclass. The five views in slots 1 to
 * 5 share one click listener. dirtyFlags works as a bitmask: setClickListener sets value 1,
 * invalidateAll sets value 2, and executeBindings reads and clears both under the lock before
 * attaching the listener. The id-mapped views never receive the listener here.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solnero.pdfkits.pdfviewer.PDFView;

public class MainLayoutBinding extends PdfLayoutBinding {
    /**
     * Ids map to slots 6 to 22. Slots 1 to 5 are left for views without ids in this table and slot
     * 0 for the root, for 23 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.pdf_view, 6);
        sViewsWithIds.put(R.id.back_layout, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.flip_icon, 9);
        sViewsWithIds.put(R.id.back_icon, 10);
        sViewsWithIds.put(R.id.title_layout, 11);
        sViewsWithIds.put(R.id.img_vip_word_pdf_preview, 12);
        sViewsWithIds.put(R.id.delete_icon, 13);
        sViewsWithIds.put(R.id.cl_mark_pdf_preview, 14);
        sViewsWithIds.put(R.id.img_mark_vip_pdf_preview, 15);
        sViewsWithIds.put(R.id.pen_icon, 16);
        sViewsWithIds.put(R.id.flip_layout, 17);
        sViewsWithIds.put(R.id.img_vip_excel_pdf_preview, 18);
        sViewsWithIds.put(R.id.more_icon, 19);
        sViewsWithIds.put(R.id.more_layout, 20);
        sViewsWithIds.put(R.id.img_vip_ppt_pdf_preview, 21);
        sViewsWithIds.put(R.id.title_text, 22);
    }

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 23-slot array, using this table for slots 6 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    // Receives the views found once by mapBindings, indexed by binding position
    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. The last five views
        // come from slots 3, 1, 4, 5 and 2, so field order and slot numbers do not line up.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[11]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[16]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[12]
                , (PDFView) bindings[6]
                , (TextView) bindings[22]
                , (View) bindings[3]
                , (View) bindings[1]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[2]);
        // Tags are cleared only for the root and the slot 1 to 5 views; the id-mapped views keep
        // theirs.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.footerView.setTag(null);
        this.headerView.setTag(null);
        this.overlayView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 lies inside mask 3, so a full invalidation attaches the listener again to
            // all five views.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the flag is set, so the rebind scheduled afterwards reads
        // the new listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a concurrent
            // setClickListener is applied in this pass or the next, and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.mClickListener;
        // For example, flags of 2 after construction give 2 & 3 = 2, so all five views get the
        // current listener, which may be null.
        if ((dirtyFlags & 3L) != 0L) {
            this.dividerTop.setOnClickListener(clickListener);
            this.dividerBottom.setOnClickListener(clickListener);
            this.footerView.setOnClickListener(clickListener);
            this.headerView.setOnClickListener(clickListener);
            this.overlayView.setOnClickListener(clickListener);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
