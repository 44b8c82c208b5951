/*
 * Holds the split screen's seven views, handed in by a subclass constructor, and gives one click
 * listener to four of them. setClick keeps the listener for getClick and also sets it on the views
 * at once, without any rebind.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_split_pdf (PdfSplitFragment): the title bar, the long-press tip, the page grid and the confirm button. */
public abstract class FragmentPdfSplitBinding extends ViewDataBinding {
    @NonNull
    public final View ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final View rlLongPressTip;
    @NonNull
    public final View tvLongPressClose;
    @NonNull
    public final RecyclerView rvPages;
    @NonNull
    public final View tvConfirm;

    private View.OnClickListener click;

    public FragmentPdfSplitBinding(Object _bindingComponent, View _root, int _localFieldCount, View ivBack,
            TextView tvTitle, TextView tvSelectAll, View rlLongPressTip, View tvLongPressClose, RecyclerView rvPages,
            View tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvSelectAll = tvSelectAll;
        this.rlLongPressTip = rlLongPressTip;
        this.tvLongPressClose = tvLongPressClose;
        this.rvPages = rvPages;
        this.tvConfirm = tvConfirm;
    }

    public View.OnClickListener getClick() {
        return click;
    }

    /** the listener of the back, select-all, tip-close and confirm clicks */
    public void setClick(View.OnClickListener click) {
        // The listener goes on the views immediately, and the title, tip container and page list
        // get none from here; null clears it from all four.
        this.click = click;
        ivBack.setOnClickListener(click);
        tvSelectAll.setOnClickListener(click);
        tvLongPressClose.setOnClickListener(click);
        tvConfirm.setOnClickListener(click);
    }
}
