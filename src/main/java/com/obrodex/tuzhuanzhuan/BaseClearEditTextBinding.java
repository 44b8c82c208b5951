/*
 * Holds six views of one layout as final fields, each set once by the constructor and never
 * reassigned; the ViewDataBinding super constructor gets the binding component, the root view and
 * the count of observed fields.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obrodex.frame.views.ClearEditTextView;

/** Abstract binding base of ClearEditTextBinding: the views its constructor takes. */
public abstract class BaseClearEditTextBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditTextView view01ae;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView view05f8;
    @NonNull
    public final TextView view066b;
    @NonNull
    public final TextView view0688;
    @NonNull
    public final View view06dd;

    /**
     * The views arrive in a fixed order: a ClearEditTextView, then four TextViews, then a plain
     * View; swapping two of the four TextViews still compiles.
     */
    public BaseClearEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditTextView view01ae, TextView tvCancel, TextView view05f8, TextView view066b, TextView view0688, View view06dd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view01ae = view01ae;
        this.tvCancel = tvCancel;
        this.view05f8 = view05f8;
        this.view066b = view066b;
        this.view0688 = view0688;
        this.view06dd = view06dd;
    }
}
