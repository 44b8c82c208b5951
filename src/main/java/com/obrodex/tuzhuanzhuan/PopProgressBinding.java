package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding base of pop_progress (OcrProgressPop): the progress bar and its cancel button. */
public abstract class PopProgressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View btnCancel;

    public PopProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar,
            View btnCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.btnCancel = btnCancel;
    }
}
