package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base type of the translation language dialog's binding (impl: DialogTranSelectLangBinding). */
public abstract class TransLangBinding extends ViewDataBinding {
    public final RecyclerView rvBefore;
    public final RecyclerView rvAfter;
    public final TextView tvBefore;
    public final TextView tvAfter;
    public final TextView btnConfirm;
    public final ImageView ivClose;
    /** gets the clicks on the two tabs, the confirm button and the close button */
    protected View.OnClickListener mClickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    public TransLangBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvBefore,
                            RecyclerView rvAfter, TextView tvBefore, TextView tvAfter, TextView btnConfirm, ImageView ivClose) {
        super(bindingComponent, root, localFieldCount);
        this.rvBefore = rvBefore;
        this.rvAfter = rvAfter;
        this.tvBefore = tvBefore;
        this.tvAfter = tvAfter;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
    }
}
