/*
 * Abstract base of the progress popup binding that holds its cancel view and ProgressBar, both set
 * once by the subclass constructor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/** Base type of the progress popup binding (impl: PopProgressBindingImpl). */
public abstract class PopProgressBinding extends ViewDataBinding {
    public final View btnCancel;
    public final ProgressBar progressBar;

    /**
     * localFieldCount goes straight to ViewDataBinding; the views are stored as given.
     */
    public PopProgressBinding(Object bindingComponent, View root, int localFieldCount,
                              View btnCancel, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.progressBar = progressBar;
    }
}
