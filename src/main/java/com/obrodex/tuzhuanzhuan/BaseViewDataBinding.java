/*
 * Keeps nine views of one list item as final fields, each set once by the constructor in the order
 * its parameters list them.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of SuggestionBinding: the views its constructor takes. */
public abstract class BaseViewDataBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLast;
    @NonNull
    public final LinearLayout item;
    /**
     * A RelativeLayout of its own, separate from the _root handed to ViewDataBinding; getRoot()
     * returns _root, not this field.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView itemSnum;
    @NonNull
    public final TextView itemNum;
    @NonNull
    public final AppCompatTextView itemLine;
    @NonNull
    public final AppCompatTextView itemModel;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final TextView itemRightParent;

    /**
     * Two LinearLayouts, a RelativeLayout, two TextViews, three AppCompatTextViews and one
     * TextView, in that order; neighbours of one type swapped still compile.
     */
    public BaseViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLast, LinearLayout item, RelativeLayout rootView, TextView itemSnum, TextView itemNum, AppCompatTextView itemLine, AppCompatTextView itemModel, AppCompatTextView tvTitle, TextView itemRightParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLast = itemLast;
        this.item = item;
        this.rootView = rootView;
        this.itemSnum = itemSnum;
        this.itemNum = itemNum;
        this.itemLine = itemLine;
        this.itemModel = itemModel;
        this.tvTitle = tvTitle;
        this.itemRightParent = itemRightParent;
    }
}
