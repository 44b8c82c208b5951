/*
 * Abstract base of the merge screen's binding. It holds the title bar, the file list, the merge
 * button and the two layout variables, a fragment and a description string. The getters read the
 * protected fields. The setters are abstract, so storing and applying a value is left to the
 * concrete binding.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrodex.tuzhuanzhuan.ui.view.BackTitleBar;

/** Binding base of fragment_merge_pdf (PdfMergeFragment): title bar, the file grid and the merge button. */
public abstract class PdfMergeBinding extends ViewDataBinding {
    public final BackTitleBar titleBar;
    public final RecyclerView recyclerView;
    public final TextView mergeButton;
    /**
     * Both variables stay null until the concrete binding's setters store them.
     */
    protected BaseBindingFragment<?> mFragment;
    protected String mDes;

    public PdfMergeBinding(Object _bindingComponent, View _root, int _localFieldCount, BackTitleBar titleBar,
                           RecyclerView recyclerView, TextView mergeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.mergeButton = mergeButton;
    }

    public BaseBindingFragment<?> getFragment() {
        return mFragment;
    }

    public String getDes() {
        return mDes;
    }

    public abstract void setFragment(BaseBindingFragment<?> fragment);

    public abstract void setDes(String des);
}
