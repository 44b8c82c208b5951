/*
 * Declares the abstract base of the share sheet binding, which holds seventeen views from the
 * layout as public final fields and lets callers route the sheet's taps to one listener.
 * Subclasses look the views up and pass them in through the constructor. setClickListener then
 * puts the same listener on twelve views right away, without waiting for a rebind.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base type of the share sheet's binding (impl: FragmentShareBindingImpl). */
public abstract class FragmentShareBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and never reassigned. The argument order of the
     * constructor must match the field order the subclass uses when it casts its looked-up views.
     */
    public final View clRoot;
    public final TextView tvTitle;
    public final TextView txtInfoTxtSharePop;
    public final View rlPdfTxtSharePop;
    public final View btnWechat;
    public final View btnQq;
    public final View btnMore;
    public final View btnLongPic;
    public final View btnPdf;
    public final View btnWord;
    public final View btnTxt;
    public final View imgCopyTxtSharePop;
    public final View rlPdfPreview;
    public final View btnPdf2;
    public final View btnPreview;
    public final TextView tvConfirm;
    public final View btnCancel;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observable fields this binding
     * may track; the one subclass shown passes 0.
     */
    public FragmentShareBinding(Object bindingComponent, View root, int localFieldCount,
            View clRoot, TextView tvTitle, TextView txtInfoTxtSharePop, View rlPdfTxtSharePop, View btnWechat, View btnQq, View btnMore, View btnLongPic, View btnPdf, View btnWord, View btnTxt, View imgCopyTxtSharePop, View rlPdfPreview, View btnPdf2, View btnPreview, TextView tvConfirm, View btnCancel) {
        super(bindingComponent, root, localFieldCount);
        this.clRoot = clRoot;
        this.tvTitle = tvTitle;
        this.txtInfoTxtSharePop = txtInfoTxtSharePop;
        this.rlPdfTxtSharePop = rlPdfTxtSharePop;
        this.btnWechat = btnWechat;
        this.btnQq = btnQq;
        this.btnMore = btnMore;
        this.btnLongPic = btnLongPic;
        this.btnPdf = btnPdf;
        this.btnWord = btnWord;
        this.btnTxt = btnTxt;
        this.imgCopyTxtSharePop = imgCopyTxtSharePop;
        this.rlPdfPreview = rlPdfPreview;
        this.btnPdf2 = btnPdf2;
        this.btnPreview = btnPreview;
        this.tvConfirm = tvConfirm;
        this.btnCancel = btnCancel;
    }

    /** the layout's clickListener variable: every action of the sheet goes to it */
    public void setClickListener(View.OnClickListener listener) {
        // Listeners are set directly on the views, so the change takes effect at once, and passing
        // null removes them. Setting a non-null listener also makes a view clickable. clRoot,
        // tvTitle, txtInfoTxtSharePop, rlPdfTxtSharePop and imgCopyTxtSharePop get no listener
        // here.
        btnWechat.setOnClickListener(listener);
        btnQq.setOnClickListener(listener);
        btnMore.setOnClickListener(listener);
        btnLongPic.setOnClickListener(listener);
        btnPdf.setOnClickListener(listener);
        btnWord.setOnClickListener(listener);
        btnTxt.setOnClickListener(listener);
        rlPdfPreview.setOnClickListener(listener);
        btnPdf2.setOnClickListener(listener);
        btnPreview.setOnClickListener(listener);
        tvConfirm.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);
    }
}
