/*
 * Binds a layout of two text views inside a RelativeLayout root. It has no variables: setVariable
 * returns false for every id and executeBindings only resets the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class RelativeLayoutTextBinding extends RelativeBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout rootLayout;

    static {
        // Slot 0 of the bindings array holds the root, so the two text views take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_news_horn, 1);
        sViewsWithIds.put(R.id.tv_new_hornn, 2);
    }

    public long dirtyFlags = -1L;

    public RelativeLayoutTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views are mapped once and handed over before the super constructor runs
    private RelativeLayoutTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, tv_new_hornn, is passed before slot 1, tv_news_horn.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (TextView) bindings[1]
                );

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        // Stores this binding on the root under the data binding tag so it can be found from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules a rebind once the flag is set; hasPendingBindings stays true until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
