/*
 * Holds the search row's views and two variables: the click listener and the fragment. setFragment
 * stores the fragment and then routes the row's clicks to the fragment's onViewClick through the
 * abstract setClickListener, so the concrete binding decides how the listener reaches the views.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding base of EditRecyclerLayoutBinding: the views its constructor takes and the variables its setters keep. */
public abstract class RecordSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LinearLayout view0383;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * setFragment does not write this field directly; it passes its listener to setClickListener
     * instead.
     */
    protected android.view.View.OnClickListener clickListener;
    protected BaseBindingFragment<?> fragment;

    public RecordSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, EditText etSearch, LinearLayout view0383, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.etSearch = etSearch;
        this.view0383 = view0383;
        this.recyclerView = recyclerView;
    }

    public abstract void setClickListener(android.view.View.OnClickListener value);

    /** hands the clicks of the search row to the fragment's onViewClick */
    public void setFragment(BaseBindingFragment<?> fragment) {
        this.fragment = fragment;
        // The method reference is bound to this fragment at the time of the call, and a later
        // setFragment replaces both the field and the listener. A null fragment throws here, when
        // the reference is created.
        setClickListener(fragment::onViewClick);
    }

    public BaseBindingFragment<?> getFragment() {
        return fragment;
    }
}
