/*
 * Exposes the folder screen's back, search and manage controls, the child-count text and the list
 * as public fields, and sends the three controls' clicks to a fragment. Unlike the other bindings
 * it keeps no dirty flags. The constructor never schedules a rebind, hasPendingBindings always
 * reports false and executeBindings does nothing.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_folder.xml, in the shape the data binding compiler generates. */
public class FragmentFolderBinding extends ViewDataBinding {
    /**
     * Ids take slots 1 to 5; the constructor's array size of 6 adds slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.search_text, 2);
        sViewsWithIds.put(R.id.manage_button, 3);
        sViewsWithIds.put(R.id.child_size_text, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    public final View backButton;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final View manageButton;
    @NonNull
    public final TextView childSizeText;
    @NonNull
    public final RecyclerView recyclerView;
    protected BaseBindingFragment<?> clickListener;

    public FragmentFolderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentFolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (View) bindings[1];
        this.searchText = (TextView) bindings[2];
        this.manageButton = (View) bindings[3];
        this.childSizeText = (TextView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /** hands the clicks of the screen's buttons to the fragment's onViewClick */
    public void setClickListener(BaseBindingFragment<?> clickListener) {
        this.clickListener = clickListener;
        // If the argument is null, evaluating this bound method reference throws
        // NullPointerException, so the field is set but no listener is attached. One listener
        // object is shared by all three views.
        View.OnClickListener listener = clickListener::onViewClick;
        backButton.setOnClickListener(listener);
        searchText.setOnClickListener(listener);
        manageButton.setOnClickListener(listener);
    }

    /**
     * Returns the last fragment given to setClickListener, or null before the first call.
     */
    public BaseBindingFragment<?> getClickListener() {
        return clickListener;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
