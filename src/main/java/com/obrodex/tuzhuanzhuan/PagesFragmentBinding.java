/*
 * Abstract base that keeps the seven views the concrete binding passes in: two image views, the
 * list, the parent and mask layouts, the hint text and the demo layout. The fields are final and
 * set once in the constructor, so callers read them directly. It declares no layout variables and
 * no binding logic of its own.
 */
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
    public final AppCompatImageView cropImageView;
    @NonNull
    public final AppCompatImageView demoImageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout parentView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout viewImageDemo;
    @NonNull
    public final RelativeLayout viewImageMask;

    public PagesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView cropImageView, AppCompatImageView demoImageView, RecyclerView recyclerView, RelativeLayout parentView, TextView hintText, LinearLayout viewImageDemo, RelativeLayout viewImageMask) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImageView = cropImageView;
        this.demoImageView = demoImageView;
        this.recyclerView = recyclerView;
        this.parentView = parentView;
        this.hintText = hintText;
        this.viewImageDemo = viewImageDemo;
        this.viewImageMask = viewImageMask;
    }
}
