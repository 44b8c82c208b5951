/*
 * Binds the image_mag layout's root, an image view and one more view, and has no variables.
 * mapBindings gathers the views into an array by the slots in sViewsWithIds, and the private
 * constructor takes them out. The binding starts dirty, and its one rebind only clears the flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/image_mag.xml, in the shape the data binding compiler generates. */
public class ImageBinding2 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is taken by the root, so these two ids use slots 1 and 2; that is why mapBindings
        // is asked for an array of 3.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.txt_obs, 2);
    }

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View txtObs;
    private long mDirtyFlags = -1L;

    public ImageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts follow the slots set in the static block, so changing a slot number there
        // means changing the index read here.
        this.imageView = (ImageView) bindings[1];
        this.txtObs = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only dirty bit. hasPendingBindings reports true from here until
            // executeBindings sets the flags back to 0.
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
        // Returns false for every id because the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only marks the binding as clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
