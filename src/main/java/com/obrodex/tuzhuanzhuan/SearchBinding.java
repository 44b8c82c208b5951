package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding of fragment_search_spec: search field, its clear button, custom size, results or empty hint. */
public abstract class SearchBinding extends ViewDataBinding {
    public final View backButton;
    public final EditText etSearch;
    public final View clearButton;
    public final View customButton;
    public final RecyclerView recyclerView;
    public final View llEmpty;
    protected BaseBindingFragment<?> clickHandler;

    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount, View backButton, EditText etSearch,
            View clearButton, View customButton, RecyclerView recyclerView, View llEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.etSearch = etSearch;
        this.clearButton = clearButton;
        this.customButton = customButton;
        this.recyclerView = recyclerView;
        this.llEmpty = llEmpty;
    }

    /** hands the clicks of the back, clear and custom buttons to the fragment's onViewClick */
    public abstract void setClickHandler(BaseBindingFragment<?> clickHandler);

    public BaseBindingFragment<?> getClickHandler() {
        return clickHandler;
    }
}
