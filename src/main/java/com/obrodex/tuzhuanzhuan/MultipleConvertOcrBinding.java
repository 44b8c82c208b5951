/*
 * Abstract data-binding class for a screen with a back button, an action button, a list and a
 * title. Concrete subclasses must implement setClickListener, the only declared way to supply a
 * click handler; this class stores the views but wires no behaviour itself.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MultipleConvertOcrBinding extends ViewDataBinding {

    /**
     * Starts null and is never assigned by this class; only a subclass's setClickListener can give
     * it a value.
     */
    public View.OnClickListener mClickListener;

    public final AppCompatImageButton backButton;
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public MultipleConvertOcrBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageButton backButton, Button actionButton,
        RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
               this.backButton = backButton;
       this.actionButton = actionButton;
       this.recyclerView = recyclerView;
       this.titleView = titleView;
    }

    /**
     * Abstract so each concrete binding decides how the listener reaches its views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
