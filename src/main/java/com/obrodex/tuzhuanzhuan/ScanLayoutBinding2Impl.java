/*
 * Concrete binding for one page of the OCR text pager. The public constructor finds seven views
 * through the id table and passes six of them, plus one null, to the ScanLayoutBinding2
 * constructor; it keeps the root FrameLayout itself. The layout has no variables or observed
 * fields, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obrodex.tuzhuanzhuan.ui.view.NullMenuEditText;
import com.obrodex.tuzhuanzhuan.ui.view.ScanAnimView;

/** Binding for layout/scan_layout_2.xml (one page of the OCR result's text pager), in the shape the data binding compiler generates. */
public class ScanLayoutBinding2Impl extends ScanLayoutBinding2 {
    /**
     * Slots 1 to 6 must line up with the bindings indexes cast in the private constructor;
     * changing one means changing the other.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.scan_anim_view, 2);
        sViewsWithIds.put(R.id.primary_text, 3);
        sViewsWithIds.put(R.id.secondary_text, 4);
        sViewsWithIds.put(R.id.edit_text, 5);
        sViewsWithIds.put(R.id.ll_object, 6);
    }
    private final FrameLayout mboundView0;
    /**
     * -1 sets every bit, so the binding reads as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ScanLayoutBinding2Impl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ScanLayoutBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view argument after secondary_text is passed as null, because none of the seven
        // slots supplies it.
        super(bindingComponent, root, 0, (ScrollView) bindings[1], (ScanAnimView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], null, (NullMenuEditText) bindings[5], (View) bindings[6]);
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
        // Returns false for every id, because this layout declares no variables.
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
