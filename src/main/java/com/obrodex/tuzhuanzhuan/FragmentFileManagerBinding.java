/*
 * Holds the file-manager screen's root button, breadcrumb scroller, radio group and list as public
 * fields for a concrete subclass to fill. setFragment both stores the fragment and makes it the
 * root button's click listener, so the fragment type must implement View.OnClickListener.
 * getFragment returns whatever was last stored, or null before the first setFragment.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCFileManagerFragment;

/** Binding base of fragment_file_manager (RCFileManagerFragment): the root button, the breadcrumb bar and the file list. */
public abstract class FragmentFileManagerBinding extends ViewDataBinding {
    @NonNull
    public final View btnRoot;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RecyclerView recyclerView;

    protected RCFileManagerFragment fragment;

    public FragmentFileManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnRoot,
            HorizontalScrollView scrollView, RadioGroup radioGroup, RecyclerView recyclerView) {
        // Hands the component, root and local field count to ViewDataBinding before the view
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRoot = btnRoot;
        this.scrollView = scrollView;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
    }

    public RCFileManagerFragment getFragment() {
        return fragment;
    }

    /** hands the root button's click to the fragment's onViewClick */
    public void setFragment(RCFileManagerFragment fragment) {
        this.fragment = fragment;
        // Passing null clears the fragment field and removes the button's click listener.
        btnRoot.setOnClickListener(fragment);
    }
}
