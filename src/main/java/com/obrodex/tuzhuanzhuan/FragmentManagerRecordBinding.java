/*
 * Binds the record manager layout and exposes its eight id-mapped views as public fields. It keeps
 * no dirty state: invalidateAll and executeBindings do nothing, hasPendingBindings answers false,
 * and the constructor requests no rebind. setClick is the only wiring, attaching the fragment's
 * onViewClick to five buttons at the moment it is called.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_manager_record.xml, in the shape the data binding compiler generates. */
public class FragmentManagerRecordBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_select_all, 2);
        sViewsWithIds.put(R.id.tv_select_count, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.btn_delete, 5);
        sViewsWithIds.put(R.id.btn_copy, 6);
        sViewsWithIds.put(R.id.btn_move, 7);
        sViewsWithIds.put(R.id.view_alpha, 8);
    }

    @NonNull
    public final View btnBack;
    @NonNull
    public final TextView btnSelectAll;
    @NonNull
    public final TextView tvSelectCount;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View btnDelete;
    @NonNull
    public final View btnCopy;
    @NonNull
    public final View btnMove;
    @NonNull
    public final View viewAlpha;
    /**
     * Kept only so getClick can return it; no rebind reads it.
     */
    protected BaseBindingFragment<?> click;

    public FragmentManagerRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentManagerRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnBack = (View) bindings[1];
        this.btnSelectAll = (TextView) bindings[2];
        this.tvSelectCount = (TextView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.btnDelete = (View) bindings[5];
        this.btnCopy = (View) bindings[6];
        this.btnMove = (View) bindings[7];
        this.viewAlpha = (View) bindings[8];
        ((View) bindings[0]).setTag(null);
        // The root is used only to clear its layout tag and to register the binding; it is not
        // stored.
        setRootTag(root);
    }

    /** hands the clicks of the screen's buttons to the fragment's onViewClick */
    public void setClick(BaseBindingFragment<?> click) {
        this.click = click;
        // Forming the method reference needs a non-null fragment, since a null one throws
        // NullPointerException here, so listeners cannot be cleared through this method. The
        // select count text, the list and viewAlpha get no listener.
        View.OnClickListener listener = click::onViewClick;
        btnBack.setOnClickListener(listener);
        btnSelectAll.setOnClickListener(listener);
        btnDelete.setOnClickListener(listener);
        btnCopy.setOnClickListener(listener);
        btnMove.setOnClickListener(listener);
    }

    public BaseBindingFragment<?> getClick() {
        return click;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // False in every case, because no state is ever marked dirty.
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
