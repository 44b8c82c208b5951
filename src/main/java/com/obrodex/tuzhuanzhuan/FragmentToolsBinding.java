/*
 * Holds the back button, title and tool list as public final fields, which a concrete binding
 * passes up through the constructor so callers can reach them without a view lookup.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_tools (ToolsOrRecommendAppFragment): back button, title and the tool list. */
public abstract class FragmentToolsBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final TextView tvTitle;
    public final RecyclerView recyclerView;

    public FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack,
                                TextView tvTitle, RecyclerView recyclerView) {
        // The local field count is handed on to ViewDataBinding, which sizes its tracking of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }
}
