/*
 * Stores two views of a continue page, a VIP image and a LinearLayout, as final fields that a
 * subclass supplies after the bookkeeping arguments reach ViewDataBinding. It declares no
 * variables or listeners.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/** Base type of the result screen's continue page binding (impl: ContinueBindingImpl). */
public abstract class ContinueBinding extends ViewDataBinding {
    public final ImageView imgVip;
    public final LinearLayout llContinue;

    public ContinueBinding(Object bindingComponent, View root, int localFieldCount,
                           ImageView imgVip, LinearLayout llContinue) {
        super(bindingComponent, root, localFieldCount);
        this.imgVip = imgVip;
        this.llContinue = llContinue;
    }
}
