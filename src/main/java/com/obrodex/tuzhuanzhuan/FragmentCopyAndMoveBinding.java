/*
 * Binds the copy/move screen's close, back, title, create-folder, list and confirm views as public
 * fields on ViewDataBinding. Four button clicks go to a BaseBindingFragment through setClick.
 * Unlike the other bindings it keeps no dirty flags: the rebind hooks are empty,
 * hasPendingBindings is always false and the constructor never calls invalidateAll. Nothing
 * changes except through setClick and direct use of the fields.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_copy_and_move.xml, in the shape the data binding compiler generates. */
public class FragmentCopyAndMoveBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_create_folder, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    @NonNull
    public final View btnClose;
    @NonNull
    public final View btnBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View btnCreateFolder;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView btnConfirm;
    /**
     * Holds the fragment last passed to setClick; it is null until then.
     */
    protected BaseBindingFragment<?> click;

    public FragmentCopyAndMoveBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentCopyAndMoveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnClose = (View) bindings[1];
        this.btnBack = (View) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.btnCreateFolder = (View) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.btnConfirm = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /** hands the clicks of the screen's buttons to the fragment's onViewClick */
    public void setClick(BaseBindingFragment<?> click) {
        this.click = click;
        // click must be non-null, because forming the method reference on null throws
        // NullPointerException here, before any listener is set. The title and the recycler view
        // get no listener. A later call replaces the four listeners with ones bound to the new
        // fragment.
        View.OnClickListener listener = click::onViewClick;
        btnClose.setOnClickListener(listener);
        btnBack.setOnClickListener(listener);
        btnCreateFolder.setOnClickListener(listener);
        btnConfirm.setOnClickListener(listener);
    }

    public BaseBindingFragment<?> getClick() {
        return click;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as the binding tracks no dirty state.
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
