/*
 * Concrete binding for the title layout, with no variables. The constructor maps the root and the
 * tv_title view into a two-slot array, passes slot 1 to TitleBindingBase as textView, and keeps
 * slot 0 as the RelativeLayout root. The dirty flag only records that the first bind is pending.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;

import com.hd.rectificationlib.R;

public class TitleBindingImpl extends TitleBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_title is listed; the root holds slot 0 without an entry.
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public TitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root plus the title text, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; executeBindings resets it to 0 without
                // updating any view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with this id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
