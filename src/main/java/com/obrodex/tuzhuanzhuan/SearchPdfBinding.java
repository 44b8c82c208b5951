/*
 * Abstract base for the PDF search screen. The generated subclass hands over the back button,
 * search field, file list and empty-state view. setFragment stores the fragment and makes it the
 * back button's click listener, and getFragment returns it, or null before setFragment runs.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchPDFFragment;

/** Binding base of fragment_search_pdf (RCSearchPDFFragment): back, the search box, the file list and its empty state. */
public abstract class SearchPdfBinding extends ViewDataBinding {
    @NonNull
    public final View backButton;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View llNoFile;

    protected RCSearchPDFFragment fragment;

    public SearchPdfBinding(Object _bindingComponent, View _root, int _localFieldCount, View backButton,
            EditText searchEditText, RecyclerView recyclerView, View llNoFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
        this.llNoFile = llNoFile;
    }

    public RCSearchPDFFragment getFragment() {
        return fragment;
    }

    /** hands the back button's click to the fragment's onViewClick */
    public void setFragment(RCSearchPDFFragment fragment) {
        this.fragment = fragment;
        // The fragment itself serves as the OnClickListener, so a second call points the back
        // button at the newer fragment.
        backButton.setOnClickListener(fragment);
    }
}
