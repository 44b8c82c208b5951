/*
 * Binds a layout of an icon image, a corner image and a title text inside a FrameLayout root. It
 * declares no variables, so setVariable rejects every id and executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutImageBinding extends FrameBindingBase {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.img_corners, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public long dirtyFlags = -1L;

    public FrameLayoutImageBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once and handed over before the super constructor runs
    private FrameLayoutImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, img_corners, is passed before slot 1, img_icon, then slot 3, tv_title.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[3]
        );

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        // Lets lookups on the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
}
