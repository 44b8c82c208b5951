/*
 * Binds fragment_preview2: setListener or setVariable stores an OnBackListener and marks it dirty,
 * and the later executeBindings pass turns it into click listeners; mListener is the state shared
 * by setter and pass.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_preview2.xml, in the shape the data binding compiler generates: back, title and share call the listener. */
public class PreviewBinding2Impl extends PreviewBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // btn_back, tv_title, btn_share and recycler_view take slots 1 to 4, matching the super
        // arguments.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PreviewBinding2Impl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PreviewBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3],
                (RecyclerView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, apart from 0x1, which setListener sets; either one
            // makes the next pass run.
            mDirtyFlags = 0x2L;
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
    public void setListener(OnBackListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // OR keeps any bit already pending; the field written just above is read by the
            // synchronized pass afterward.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked, so any OnBackListener is accepted; null fails instanceof
        // and returns false, so clearing needs setListener(null).
        if (variable instanceof OnBackListener) {
            setListener((OnBackListener) variable);
            return true;
        }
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
        // Copied to a local so the lambdas keep this pass's listener; a null listener removes all
        // three click listeners.
        OnBackListener listener = mListener;
        btnBack.setOnClickListener(listener == null ? null : v -> listener.onBack());
        tvTitle.setOnClickListener(listener == null ? null : v -> listener.onExit());
        // Back calls onBack, title onExit, share onClose.
        btnShare.setOnClickListener(listener == null ? null : v -> listener.onClose());
    }
}
