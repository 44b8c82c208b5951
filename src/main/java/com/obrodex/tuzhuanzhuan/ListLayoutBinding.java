/*
 * Abstract binding holding final references to a title text view, a RecyclerView and one more text
 * view.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final AppCompatTextView cancelDialog;

    /**
     * The last argument, named exportContactButton, is stored in cancelDialog. Arguments must come
     * as title, then list, then that text view.
     */
    public ListLayoutBinding(Object _bindingComponent, View root, int localFieldCount, TextView titleView, RecyclerView recyclerView, AppCompatTextView exportContactButton) {
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.cancelDialog = exportContactButton;
    }
}
