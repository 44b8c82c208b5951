/*
 * Data-binding base for a layout with three text views and a click listener; generated subclasses
 * fill in how the listener is bound.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
    /**
     * Holds the listener bound to the layout; subclasses assign it in setClickListener.
     */
    public View.OnClickListener clickListener;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Implementations are expected to store the listener and update the bound views with it.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public ClickableTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
