/*
 * Abstract binding base that exposes the back and more buttons, the tab row and the tool
 * RecyclerView as final fields. A concrete subclass finds these views and hands them to the
 * constructor once.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/** Binding base of fragment_tools_more (HomeToolsFragmentMore): top bar buttons, the group tabs and the tool list. */
public abstract class HomeToolsFragmentMoreBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView moreButton;
    public final TabLayout tabLayout;
    public final RecyclerView rv;

    public HomeToolsFragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton,
                                        ImageView moreButton, TabLayout tabLayout, RecyclerView rv) {
        // localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
        // fields with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.tabLayout = tabLayout;
        this.rv = rv;
    }
}
