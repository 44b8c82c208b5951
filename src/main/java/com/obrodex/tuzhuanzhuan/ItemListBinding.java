/*
 * Abstract data binding for a layout with one RecyclerView, which the concrete binding's
 * constructor passes in as itemList.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListBinding extends ViewDataBinding {

    // views
    public final RecyclerView itemList;

    public ItemListBinding(Object binding, View root, int pos, RecyclerView itemList) {
        super(binding, root, pos);
        this.itemList = itemList;
    }

}
