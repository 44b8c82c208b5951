/*
 * Binds layout dialog_tran_select_lang and spreads one click listener over its clickable views.
 * mapBindings fills a seven-slot array: the root FrameLayout at 0, then two RecyclerViews, three
 * TextViews and an ImageView at 1 to 6, passed to the base constructor in slot order.
 * setClickListener stores the listener, marks bit 0x1 and requests a rebind. executeBindings then
 * hands that listener to tvBefore, tvAfter, btnConfirm and ivClose.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/dialog_tran_select_lang.xml, in the shape the data binding compiler generates. */
public class DialogTranSelectLangBinding extends TransLangBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_before, 1);
        sViewsWithIds.put(R.id.rv_after, 2);
        sViewsWithIds.put(R.id.tv_before, 3);
        sViewsWithIds.put(R.id.tv_after, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogTranSelectLangBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogTranSelectLangBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3],
            (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6]);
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
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Returns false for every id, so the listener arrives only through setClickListener.
     */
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
        // Reading and clearing under the lock means a setClickListener racing with this pass marks
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no bit set the listeners stay as they are. The constructor's invalidateAll sets
        // 0x1, so the first pass assigns whatever mClickListener holds then.
        if (dirtyFlags != 0) {
            tvBefore.setOnClickListener(mClickListener);
            tvAfter.setOnClickListener(mClickListener);
            btnConfirm.setOnClickListener(mClickListener);
            ivClose.setOnClickListener(mClickListener);
        }
    }
}
