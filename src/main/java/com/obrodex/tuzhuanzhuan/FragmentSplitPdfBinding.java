/*
 * Binds fragment_split_pdf through the FragmentPdfSplitBinding base type. It passes the back icon,
 * title, select-all text, long-press tip row and its close button, the page list, and the confirm
 * button, in slot order. It declares no variables and no listeners, so each rebind only clears the
 * dirty flag, and callers wire the exposed views themselves.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_split_pdf.xml, in the shape the data binding compiler generates. */
public class FragmentSplitPdfBinding extends FragmentPdfSplitBinding {
    /**
     * Seven ids in slots 1 to 7; the LinearLayout root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_select_all, 3);
        sViewsWithIds.put(R.id.rl_long_press_tip, 4);
        sViewsWithIds.put(R.id.tv_long_press_close, 5);
        sViewsWithIds.put(R.id.rv_pages, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentSplitPdfBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentSplitPdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slots 1 to 7 in order, so rv_pages (slot 6) is the only one cast to
        // RecyclerView.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (View) bindings[4], (View) bindings[5], (RecyclerView) bindings[6], (View) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
