/*
 * Data binding for a layout rooted at a LinearLayout whose child views are found by id and passed
 * to DataBindingBase. It accepts no variables and observes no fields, so binding state is only a
 * dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public class LayoutBindingImpl extends DataBindingBase {
    /**
     * Maps view ids to slots in the 10-element array from mapBindings, slot 0 being the root; for
     * example R.id.account is slot 7, which the constructor passes as the first TextView.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding already counts as pending before invalidateAll
     * runs.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        viewIndexes.put(R.id.edit_text, 1);
        viewIndexes.put(R.id.forum, 2);
        viewIndexes.put(R.id.group, 3);
        viewIndexes.put(R.id.index, 4);
        viewIndexes.put(R.id.password, 5);
        viewIndexes.put(R.id.register, 6);
        viewIndexes.put(R.id.account, 7);
        viewIndexes.put(R.id.save, 8);
        viewIndexes.put(R.id.search, 9);
    }

    public LayoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIndexes));
    }

    private LayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[7], (TextView) objArr[9], (AppCompatEditText) objArr[4], (AppCompatEditText) objArr[1], (FrameLayout) objArr[3], (AppCompatImageView) objArr[8], (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[6]);
        this.rootLayout = (LinearLayout) objArr[0];
        // Clears the root's layout tag; the next line registers this binding on the view under the
        // dataBinding id so it can be found from the view.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
            this.dirtyFlags = 0;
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
