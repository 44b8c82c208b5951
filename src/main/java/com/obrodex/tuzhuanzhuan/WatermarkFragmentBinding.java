package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding base of ButtonGridBinding: the views its constructor takes and the variables its setters keep. */
public abstract class WatermarkFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatImageView imageViewFirst;
    @NonNull
    public final AppCompatImageView imageViewSecond;
    @NonNull
    public final ImageView textViewFirst;
    @NonNull
    public final LinearLayout slot5;
    @NonNull
    public final LinearLayout slot4;
    @NonNull
    public final LinearLayout view0375;
    @NonNull
    public final RecyclerView view0488;
    @NonNull
    public final TextView view0614;
    @NonNull
    public final TextView view066d;
    @NonNull
    public final TextView view06a9;
    protected View.OnClickListener clickListener;

    public WatermarkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ConstraintLayout constraintLayout, AppCompatImageView imageViewFirst, AppCompatImageView imageViewSecond, ImageView textViewFirst, LinearLayout slot5, LinearLayout slot4, LinearLayout view0375, RecyclerView view0488, TextView view0614, TextView view066d, TextView view06a9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.textViewFirst = textViewFirst;
        this.slot5 = slot5;
        this.slot4 = slot4;
        this.view0375 = view0375;
        this.view0488 = view0488;
        this.view0614 = view0614;
        this.view066d = view066d;
        this.view06a9 = view06a9;
    }

    public abstract void setClickListener(View.OnClickListener value);
}
