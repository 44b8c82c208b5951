/*
 * Stores the RecyclerView pdfListView and the TextView historyDesc that a subclass supplies, after
 * passing the bookkeeping arguments to ViewDataBinding. Both are marked @NonNull, so the subclass
 * must pass real views.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding base of RecyclerLayoutBinding: the views its constructor takes. */
public abstract class CommonProblemsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView pdfListView;
    @NonNull
    public final TextView historyDesc;

    public CommonProblemsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView pdfListView, TextView historyDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfListView = pdfListView;
        this.historyDesc = historyDesc;
    }
}
