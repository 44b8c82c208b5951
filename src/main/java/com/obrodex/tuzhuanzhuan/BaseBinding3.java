/*
 * Gives subclasses a constructor that stores the loading message TextView and ProgressBar as final
 * public fields, so code holding the binding reaches both views without looking them up.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding base of layout/loading: its message and its progress bar. */
public abstract class BaseBinding3 extends ViewDataBinding {
    public final TextView loadingTv;
    public final ProgressBar progressBar;

    public BaseBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                        TextView loadingTv, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingTv = loadingTv;
        this.progressBar = progressBar;
    }
}
