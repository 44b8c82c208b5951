/*
 * Abstract data-binding base for a detail dialog: the constructor passes the binding component,
 * root and local field count to ViewDataBinding and keeps the nine child views as final fields,
 * while the relativeLayout argument is not stored. A subclass supplies setViewModel, and viewModel
 * holds the current BindingModel.
 */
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

    /**
     * Unlike the view fields this is not final, so it can change after construction.
     */
    public BindingModel viewModel;

    public DialogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout relativeLayout, AppCompatImageView ivBack, AppCompatImageView ivClose, AppCompatImageView ivEdit, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvTime, AppCompatTextView tvPrice, AppCompatTextView tvDesc, TextView tvPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivEdit = ivEdit;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvPrice = tvPrice;
        this.tvDesc = tvDesc;
        this.tvPage = tvPage;
    }

    /**
     * Left to subclasses; the shown base never assigns viewModel itself.
     */
    public abstract void setViewModel(BindingModel bindingModel);
}
