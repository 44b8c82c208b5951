/*
 * Binds the make-ID-photo layout onto MakeIdPhotoBinding's fields, grouping the back icon and the
 * title text into a Toolbar object. setClick and setTitle store their value and request a rebind;
 * executeBindings then routes taps on back and next to the fragment's onViewClick and writes the
 * title. Values set before the rebind runs are applied together in one pass.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_make_id_photo.xml, in the shape the data binding compiler generates. */
public class FragmentMakeIdPhotoBinding extends MakeIdPhotoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_photo, 3);
        sViewsWithIds.put(R.id.tv_spec_name, 4);
        sViewsWithIds.put(R.id.tv_size_mm, 5);
        sViewsWithIds.put(R.id.tv_size_px, 6);
        sViewsWithIds.put(R.id.rv_colors, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentMakeIdPhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentMakeIdPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are wrapped together, so code reaches them as toolbar.ivBack and
        // toolbar.tvTitle rather than as direct fields.
        super(bindingComponent, root, 0, new Toolbar((View) bindings[1], (TextView) bindings[2]), (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[7],
                (View) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClick(BaseBindingFragment<?> click) {
        this.click = click;
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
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
        BaseBindingFragment<?> handler = click;
        // With no fragment set the listener is null, which clears taps from both views; otherwise
        // each tap calls the fragment's onViewClick with the tapped view.
        View.OnClickListener listener = handler == null ? null : handler::onViewClick;
        toolbar.ivBack.setOnClickListener(listener);
        btnNext.setOnClickListener(listener);
        // A null title is shown as empty text.
        toolbar.tvTitle.setText(title);
    }
}
