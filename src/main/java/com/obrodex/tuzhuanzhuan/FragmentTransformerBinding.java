/*
 * Binds the conversion progress screen without a separate abstract base. The private constructor
 * unpacks an eight-slot array from mapBindings straight into its own public view fields. The root
 * LinearLayout sits at index 0, and the seven views with ids follow in the order sViewsWithIds
 * gives. No variables are accepted and no fields are observed, so executeBindings only resets the
 * dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_transformer.xml (the conversion progress screen), in the shape the data binding compiler generates. */
public class FragmentTransformerBinding extends ViewDataBinding {
    /**
     * Each id's number is its slot in the bindings array, so the count passed to mapBindings must
     * be the largest slot plus one: 7 + 1 = 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_before, 1);
        sViewsWithIds.put(R.id.iv_arrow, 2);
        sViewsWithIds.put(R.id.iv_after, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_file_name, 5);
        sViewsWithIds.put(R.id.nest, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }

    private final LinearLayout mboundView0;
    public final ImageView ivBefore;
    public final ImageView ivArrow;
    public final ImageView ivAfter;
    public final TextView tvType;
    public final TextView tvFileName;
    /**
     * The view with id nest is held as a TextView; if the layout declares another type there, the
     * cast at slot 6 fails while the binding is built.
     */
    public final TextView nest;
    public final TextView tvCancel;
    private long mDirtyFlags = -1L;

    public FragmentTransformerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentTransformerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBefore = (ImageView) bindings[1];
        this.ivArrow = (ImageView) bindings[2];
        this.ivAfter = (ImageView) bindings[3];
        this.tvType = (TextView) bindings[4];
        this.tvFileName = (TextView) bindings[5];
        this.nest = (TextView) bindings[6];
        this.tvCancel = (TextView) bindings[7];
        // Stores this binding on the root view so it can be looked up from that view later.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
