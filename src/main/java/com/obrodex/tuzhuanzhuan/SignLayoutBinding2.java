/*
 * Abstract data binding that keeps typed references to a layout's container, image, list and text
 * views as final fields. It also declares a click listener variable, which a concrete subclass
 * binds through setClickListener.
 */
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
    public View.OnClickListener clickListener;

    /**
     * The first three arguments go to ViewDataBinding, and the remaining views are stored in field
     * order, except the ConstraintLayout, which no field keeps.
     */
    public SignLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ConstraintLayout constraintLayout, AppCompatImageView firstImage, AppCompatImageView penImage, AppCompatImageView closeImage, RecyclerView recyclerView, RecyclerView gridRecyclerView, AppCompatTextView titleText, AppCompatTextView nameText, AppCompatTextView dateText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstImage = firstImage;
        this.penImage = penImage;
        this.closeImage = closeImage;
        this.recyclerView = recyclerView;
        this.gridRecyclerView = gridRecyclerView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.hintText = hintText;
    }

    /**
     * Abstract, so the concrete binding decides how the listener reaches clickListener and the
     * views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
