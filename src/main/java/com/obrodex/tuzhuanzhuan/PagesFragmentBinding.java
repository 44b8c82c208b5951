package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding base of ContentBinding2: the views its constructor takes. */
public abstract class PagesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView rootContainer;
    @NonNull
    public final AppCompatImageView view0319;
    @NonNull
    public final RecyclerView view0488;
    @NonNull
    public final RelativeLayout slot0;
    @NonNull
    public final TextView view0689;
    @NonNull
    public final LinearLayout view06e1;
    @NonNull
    public final RelativeLayout view06e2;

    public PagesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView rootContainer, AppCompatImageView view0319, RecyclerView view0488, RelativeLayout slot0, TextView view0689, LinearLayout view06e1, RelativeLayout view06e2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.view0319 = view0319;
        this.view0488 = view0488;
        this.slot0 = slot0;
        this.view0689 = view0689;
        this.view06e1 = view06e1;
        this.view06e2 = view06e2;
    }
}
