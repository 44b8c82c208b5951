/*
 * Concrete data binding for a layout with a title, a recycler view and a title view inside a root
 * LinearLayout. The public constructor maps the view tree once, passes the found views to
 * ListLayoutBinding, tags the root with this binding and marks it dirty. It declares no variables
 * or observed fields, so executeBindings only clears the dirty flags.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.pytorch.R;

public class RecyclerLayoutBinding2 extends ListLayoutBinding {
    /**
     * Maps view ids to slots in the array returned by mapBindings; slot 0 is taken by the root
     * layout, so the ids use slots 1 to 3.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(com.obrodex.tuzhuanzhuan.R.id.recycler_view, 2);
        sparseIntArray.put(com.obrodex.tuzhuanzhuan.R.id.title_view, 3);
    }

    public RecyclerLayoutBinding2(DataBindingComponent bindingComponent, View view) {
        // 4 is the slot count: the root at index 0 plus the three ids in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    // Views are mapped once and shared between the super call and the root layout.
    private RecyclerLayoutBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[3], (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        // -1 sets every bit, so the binding counts as pending until executeBindings clears it.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding tag, where DataBindingUtil
        // looks up an existing binding for a view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending work; hasPendingBindings reports exactly that.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }
}
