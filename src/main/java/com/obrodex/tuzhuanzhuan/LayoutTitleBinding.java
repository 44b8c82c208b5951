/*
 * Binds an inflated layout_title bar. The constructor takes the root LinearLayout and two
 * TextViews from slots 0 to 2. Each setter stores its value and calls invalidateAll, and
 * executeBindings then pushes the click listener onto the root and the title and subtitle into the
 * two text views. The setters may be called in any order, because every rebind writes all three
 * values.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_title.xml, in the shape the data binding compiler generates: the
 * title bar that other layouts include, with the click listener, title and subtitle they set.
 */
public class LayoutTitleBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    /**
     * Slot 1 shows mTitle and slot 2 shows mSubtitle; this pairing is set only in executeBindings.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private View.OnClickListener mClickListener;
    private String mTitle;
    private String mSubtitle;
    private long mDirtyFlags = -1L;

    public LayoutTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Passing null leaves the root with no click listener after the next rebind.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        invalidateAll();
    }

    public void setTitle(String title) {
        // The text view updates when the requested rebind runs, not during this call.
        this.mTitle = title;
        invalidateAll();
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // The title, subtitle and click listener have plain setters, so setting any of them
        // through a variable id fails and returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // All three values are written on every rebind, so one changed setter still refreshes the
        // whole bar.
        mboundView0.setOnClickListener(mClickListener);
        mboundView1.setText(mTitle);
        mboundView2.setText(mSubtitle);
    }
}
