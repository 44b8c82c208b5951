/*
 * Keeps an image view and a text view of one layout as final fields, set once by the constructor;
 * the super constructor takes the binding component, the root view and the count of observed
 * fields.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ReportItemBinding: the views its constructor takes. */
public abstract class BaseDataBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivReport;
    @NonNull
    public final AppCompatTextView tvReportCase;

    public BaseDataBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivReport, AppCompatTextView tvReportCase) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReport = ivReport;
        this.tvReportCase = tvReportCase;
    }
}
