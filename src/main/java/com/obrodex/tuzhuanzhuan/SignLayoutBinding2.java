package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SignLayoutBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView penImage;
    public final AppCompatImageView closeImage;
    public final RecyclerView recyclerView;
    public final RecyclerView gridRecyclerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView dateText;
    public final TextView hintText;
    /**
     * Not final, unlike the view fields, so the listener can change after construction.
     */
    public View.OnClickListener clickListener;

    /**
     * Argument order fixes the field mapping: the image views are first, pen and close; the
     * RecyclerViews are list then grid; the text views are title, name and date. The
     * ConstraintLayout argument goes to no field.
     */
    public SignLayoutBinding2(Object obj, View view, int i, LinearLayout linearLayout, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, TextView textView) {
        super(obj, view, i);
        this.container = linearLayout;
        this.firstImage = appCompatImageView;
        this.penImage = appCompatImageView2;
        this.closeImage = appCompatImageView3;
        this.recyclerView = recyclerView;
        this.gridRecyclerView = recyclerView2;
        this.titleText = appCompatTextView;
        this.nameText = appCompatTextView2;
        this.dateText = appCompatTextView3;
        this.hintText = textView;
    }

    /**
     * Implemented by the concrete binding subclass.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
