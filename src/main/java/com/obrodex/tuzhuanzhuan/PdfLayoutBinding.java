/*
 * Data-binding class for a PDF preview screen that keeps typed references to its views. These
 * include a PDFView, a title, back, pen, more and delete icons, dividers, header, footer and
 * overlay views, and the VIP badge images. A concrete subclass supplies the setter for the
 * click-listener variable.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solnero.pdfkits.pdfviewer.PDFView;

public abstract class PdfLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView backIcon;
    /** the watermark strip and the VIP badges of its button and of the Excel, PPT and Word buttons (non-VIP users only) */
    public final ConstraintLayout clMarkPdfPreview;
    public final AppCompatImageView imgMarkVipPdfPreview;
    public final AppCompatImageView imgVipExcelPdfPreview;
    public final AppCompatImageView imgVipPptPdfPreview;
    public final AppCompatImageView imgVipWordPdfPreview;
    /**
     * Public listener field that the constructor does not set, so it starts as null.
     */
    public View.OnClickListener clickListener;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView deleteIcon;
    public final View dividerBottom;
    public final View dividerTop;
    public final View footerView;
    public final View headerView;
    public final AppCompatImageView moreIcon;
    public final View overlayView;
    public final PDFView pdfView;
    public final AppCompatImageView penIcon;
    public final TextView titleText;

    /**
     * Protected listener field that also starts as null, since the constructor never assigns it.
     */
    protected View.OnClickListener mClickListener;

    /**
     * Each concrete binding provides the body for this setter of the layout's click-listener
     * variable.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * The parameter order must match what the caller passes, because views of the same type, such
     * as the many AppCompatImageView arguments, can be swapped without any compile error. The
     * component, root and local field count go straight to ViewDataBinding.
     */
    public PdfLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backLayout, ConstraintLayout clMarkPdfPreview, ConstraintLayout contentLayout, ConstraintLayout flipLayout, ConstraintLayout moreLayout, ConstraintLayout titleLayout, AppCompatImageView imgMarkVipPdfPreview, AppCompatImageView flipIcon, AppCompatImageView backIcon, AppCompatImageView imgVipExcelPdfPreview, AppCompatImageView imgVipPptPdfPreview, AppCompatImageView penIcon, AppCompatImageView moreIcon, AppCompatImageView deleteIcon, AppCompatImageView imgVipWordPdfPreview, PDFView pdfView, TextView titleText, View dividerTop, View dividerBottom,
                            View footerView, View headerView, View overlayView) {
        // Java requires the superclass constructor to run first, so the base binding is set up
        // with its root view before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.backIcon = backIcon;
        this.clMarkPdfPreview = clMarkPdfPreview;
        this.imgMarkVipPdfPreview = imgMarkVipPdfPreview;
        this.imgVipExcelPdfPreview = imgVipExcelPdfPreview;
        this.imgVipPptPdfPreview = imgVipPptPdfPreview;
        this.imgVipWordPdfPreview = imgVipWordPdfPreview;
        this.penIcon = penIcon;
        this.moreIcon = moreIcon;
        this.deleteIcon = deleteIcon;
        this.pdfView = pdfView;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.footerView = footerView;
        this.headerView = headerView;
        this.overlayView = overlayView;
    }
}
