/*
 * Abstract data binding whose only view field is a ProgressBar, kept as a final field after
 * ViewDataBinding is initialized.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingProgressBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public LoadingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
