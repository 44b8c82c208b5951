/*
 * Finds the tab's six id'd views once through mapBindings and exposes them as final fields. The
 * layout declares no variables, so the binding hooks do nothing beyond requesting a rebind.
 * setFragment routes four buttons' clicks to the fragment's onViewClick, which receives the
 * clicked View and has to tell the buttons apart by it.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/files_fragment.xml (the Files tab), in the shape the data binding compiler generates. */
public class FilesFragmentBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids take slots 1 to 6 and the array size passed below is 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.all_office_text, 1);
        sViewsWithIds.put(R.id.create_folder, 2);
        sViewsWithIds.put(R.id.manage_files, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.cashier_entrance, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    @NonNull
    public final TextView allOfficeText;
    @NonNull
    public final View createFolder;
    @NonNull
    public final View manageFiles;
    @NonNull
    public final View search;
    @NonNull
    public final View cashierEntrance;
    @NonNull
    public final RecyclerView recyclerView;
    protected BaseBindingFragment<?> fragment;

    public FilesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The views are resolved here, before the private constructor runs, so that constructor
        // can assign the final fields from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FilesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.allOfficeText = (TextView) bindings[1];
        this.createFolder = (View) bindings[2];
        this.manageFiles = (View) bindings[3];
        this.search = (View) bindings[4];
        this.cashierEntrance = (View) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** hands the clicks of the tab's buttons to the fragment's onViewClick */
    public void setFragment(BaseBindingFragment<?> fragment) {
        this.fragment = fragment;
        // One method reference is shared by all four buttons; allOfficeText and recyclerView get
        // no click listener here.
        View.OnClickListener click = fragment::onViewClick;
        createFolder.setOnClickListener(click);
        manageFiles.setOnClickListener(click);
        search.setOnClickListener(click);
        cashierEntrance.setOnClickListener(click);
    }

    public BaseBindingFragment<?> getFragment() {
        return fragment;
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules executeBindings, which is empty, so the rebind changes nothing
        // on screen.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there is no variable whose change could leave a binding pending.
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
