package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/** Binding base of fragment_image_preview (ImagePreviewHost): the pictures' pager, its counter, the shown picture's
 *  check, the list of the checked pictures, the import and back buttons. */
public abstract class PreviewViews extends ViewDataBinding {
    @NonNull
    public final View backButton;
    @NonNull
    public final TextView pageCounter;
    @NonNull
    public final View selectCheck;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView importButton;

    public PreviewViews(Object _bindingComponent, View _root, int _localFieldCount, View backButton,
            TextView pageCounter, View selectCheck, ViewPager viewPager, RecyclerView recyclerView,
            TextView importButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.pageCounter = pageCounter;
        this.selectCheck = selectCheck;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.importButton = importButton;
    }
}
