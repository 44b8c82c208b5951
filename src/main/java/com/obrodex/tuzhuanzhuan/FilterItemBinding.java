/*
 * Exposes the three views of a filter row, each set once by the constructor. It adds no binding
 * logic, so the preview, the name and the selection mark must be set on the views directly.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base type of a filter panel row's binding (impl: FilterItemBindingImpl). */
public abstract class FilterItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView nameView;
    public final View selectedView;

    public FilterItemBinding(Object bindingComponent, View root, int localFieldCount,
                             ImageView imageView, TextView nameView, View selectedView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.nameView = nameView;
        this.selectedView = selectedView;
    }
}
