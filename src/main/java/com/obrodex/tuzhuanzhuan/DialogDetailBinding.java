package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDetailBinding extends ViewDataBinding {

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivClose;

    public final AppCompatImageView ivEdit;

    public final AppCompatTextView tvDesc;

    public final TextView tvPage;

    public final AppCompatTextView tvPrice;

    public final AppCompatTextView tvSubtitle;

    public final AppCompatTextView tvTime;

    public final AppCompatTextView tvTitle;

    public BindingModel viewModel;

    /**
     * Image views come first (back, close, edit), then title, subtitle, time, price and
     * description, then page. The five text views share one type, so a swapped argument still
     * compiles but shows text in the wrong view.
     */
    public DialogDetailBinding(Object obj, View view, int localFieldCount, RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, TextView textView) {
        super(obj, view, localFieldCount);
        this.ivBack = appCompatImageView;
        this.ivClose = appCompatImageView2;
        this.ivEdit = appCompatImageView3;
        this.tvTitle = appCompatTextView;
        this.tvSubtitle = appCompatTextView2;
        this.tvTime = appCompatTextView3;
        this.tvPrice = appCompatTextView4;
        this.tvDesc = appCompatTextView5;
        this.tvPage = textView;
    }

    /**
     * This class never writes viewModel itself; subclasses keep it.
     */
    public abstract void setViewModel(BindingModel bindingModel);
}
