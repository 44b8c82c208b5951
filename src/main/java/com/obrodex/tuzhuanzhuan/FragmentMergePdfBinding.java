/*
 * Binds the PDF merge layout onto PdfMergeBinding's title bar, list and merge button. setFragment
 * and setDes store their value and call invalidateAll; the rebind then writes des into the title
 * bar and routes taps on back and merge to the fragment. Nothing here sets the RecyclerView's
 * adapter.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obrodex.tuzhuanzhuan.ui.view.BackTitleBar;

/**
 * Binding for layout/fragment_merge_pdf.xml, in the shape the data binding compiler generates: des is the
 * title; back and merge go to the fragment's onViewClick.
 */
public class FragmentMergePdfBinding extends PdfMergeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.merge_button, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentMergePdfBinding(DataBindingComponent bindingComponent, View root) {
        // The root at slot 0 plus three id-mapped views gives 4 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentMergePdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BackTitleBar) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root is not kept in a field; it is only cleared of its layout tag above and
        // registered here.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(BaseBindingFragment<?> fragment) {
        this.mFragment = fragment;
        invalidateAll();
    }

    @Override
    public void setDes(String des) {
        this.mDes = des;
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
        BaseBindingFragment<?> fragment = mFragment;
        // With no fragment set the listener is null, which clears taps from both buttons; a
        // fragment set later takes effect on the next rebind.
        View.OnClickListener click = fragment == null ? null : fragment::onViewClick;
        titleBar.titleView.setText(mDes);
        titleBar.backView.setOnClickListener(click);
        mergeButton.setOnClickListener(click);
    }
}
