/*
 * Abstract base binding holding the fragment_preview2 views and the OnBackListener that the
 * subclass turns into click handlers.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_preview2 (Pdf2ImagePreviewFragment): back, title (rename), share and the page grid. */
public abstract class PreviewBinding2 extends ViewDataBinding {

    public final ImageView btnBack;

    public final TextView tvTitle;

    public final ImageView btnShare;

    public final RecyclerView recyclerView;

    /**
     * Public and written by setListener; the subclass reads it when it rebinds, so assigning it
     * directly schedules no pass.
     */
    public OnBackListener mListener;

    public PreviewBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack,
                           TextView tvTitle, ImageView btnShare, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.btnShare = btnShare;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the listener and schedule a rebind that wires it to the views.
     */
    public abstract void setListener(OnBackListener listener);
}
