/*
 * Abstract base that keeps the layout's one RecyclerView, which PhotoListBindingImpl passes in
 * from its mapped views.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base type of the horizontal option menu's binding (impl: PhotoListBindingImpl). */
public abstract class PhotoListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public PhotoListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        // localFieldCount goes to ViewDataBinding as the number of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
