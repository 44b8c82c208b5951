package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Binding whose only referenced view is the progress bar. It declares no variables.
 */
public abstract class LoadingProgressBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public LoadingProgressBinding(Object obj, View view, int i2, ProgressBar progressBar2) {
        super(obj, view, i2);
        this.progressBar = progressBar2;
    }
}
