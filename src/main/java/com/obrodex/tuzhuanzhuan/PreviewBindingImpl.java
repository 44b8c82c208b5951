/*
 * Binds act_preview_common: mapBindings fills eight slots, the LinearLayout root plus seven views
 * handed to PreviewBinding; no variables exist, so a rebind only clears the flags.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

/** Binding for layout/act_preview_common.xml, in the shape the data binding compiler generates. */
public class PreviewBindingImpl extends PreviewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers fix the order of the super arguments: back 1, middle 2, text 3, pager
        // 4, file size 5, format 6, save 7.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_middle, 2);
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.tv_file_size, 5);
        sViewsWithIds.put(R.id.tv_format, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root in 0 and the seven id'd views in 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iv_back and tv_save are taken as plain View, so any view type works there; the others
        // must be TextView or ViewPager or the cast fails.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (ViewPager) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; no click is wired here, that is left to setEventListener in
        // the base.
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
