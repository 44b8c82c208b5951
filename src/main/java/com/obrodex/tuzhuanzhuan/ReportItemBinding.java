/*
 * Data binding for a report list item that maps the root LinearLayoutCompat, an image view and a
 * text view out of the inflated layout. It has no variables or observed fields, so executing
 * bindings only clears the dirty flag. The constructor tags the root view with this binding and
 * marks everything dirty, which requests a rebind.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public class ReportItemBinding extends BaseDataBinding2 {
    public final LinearLayoutCompat rootLayout;
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds;

    static {
        // Values 1 and 2 are the slots in the bindings array that the private constructor casts to
        // the image and text views; slot 0 holds the root layout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_report, 1);
        viewIds.put(R.id.tv_report_case, 2);
    }

    public ReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView)bindings[1],
                (AppCompatTextView)bindings[2]);
        this.rootLayout = (LinearLayoutCompat)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // dirtyFlags starts at -1 and is set to 1 here; only executeBindings resets it to 0,
            // the one state in which hasPendingBindings returns false.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
