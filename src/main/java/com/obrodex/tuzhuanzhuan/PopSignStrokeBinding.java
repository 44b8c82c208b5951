/*
 * Binds the pop_sign_stroke layout: a FrameLayout root and three ImageViews, small, middle and
 * big, kept as public fields so callers can attach their own handling, as the binding binds
 * nothing.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/pop_sign_stroke.xml, in the shape the data binding compiler generates. */
public class PopSignStrokeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // small, middle and big fill slots 1, 2 and 3; slot 0 is the root.
        sViewsWithIds.put(R.id.small, 1);
        sViewsWithIds.put(R.id.middle, 2);
        sViewsWithIds.put(R.id.big, 3);
    }

    /** the thin, middle and thick stroke choices */
    public final ImageView small;
    public final ImageView middle;
    public final ImageView big;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PopSignStrokeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots match the root plus the three stroke views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PopSignStrokeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each field reads the slot the table gave its id; a view that is not an ImageView fails
        // the cast.
        this.small = (ImageView) bindings[1];
        this.middle = (ImageView) bindings[2];
        this.big = (ImageView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that only zeroes mDirtyFlags, since no view takes a bound value.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With no observed fields, no change is ever reported, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
