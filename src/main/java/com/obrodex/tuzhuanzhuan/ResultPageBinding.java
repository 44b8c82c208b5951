/*
 * Pulls the result page's root LinearLayout, title text and preview image out of the inflated tree
 * and tracks whether a rebind is pending. The public constructor resolves views through
 * mapBindings and sViewsWithIds, then the private one casts each slot. invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears the flag, because the
 * layout has no variables or observed fields.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/result_page.xml (the edited-image result screen), in the shape the data binding compiler generates. */
public class ResultPageBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.image_preview, 2);
    }

    private final LinearLayout mboundView0;
    public final TextView titleText;
    public final ImageView imagePreview;
    /**
     * Starts at -1 (every bit set), so a new binding already counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ResultPageBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two id-mapped views, matching the indexes the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ResultPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.imagePreview = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ResultPageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.result_page, null, false);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; hasPendingBindings reports true until executeBindings resets
            // it to zero.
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
        // The layout declares no variables, so every id is rejected with false.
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
    }
}
