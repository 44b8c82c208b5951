package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with three text views that share one click listener, which is set through
 * setClickListener.
 */
public abstract class ClickableTextBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public abstract void setClickListener(View.OnClickListener clickListener);

    public ClickableTextBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        // obj, view and i go to ViewDataBinding unchanged.
        super(obj, view, i);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
