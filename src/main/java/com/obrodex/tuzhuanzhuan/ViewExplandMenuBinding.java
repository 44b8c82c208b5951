/*
 * Binds view_expland_menu.xml into the fields FlushModeBinding declares. mapBindings collects the
 * root FrameLayout and six views with ids into a seven-slot array, and the private constructor
 * passes them to the base class in slot order. The dirty-flag methods only track rebind requests,
 * because executeBindings binds nothing.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.obrodex.tuzhuanzhuan.ui.view.expandbutton.FlushModeBinding;

/** Binding for layout/view_expland_menu.xml (FlushModeButton), in the shape the data binding compiler generates. */
public class ViewExplandMenuBinding extends FlushModeBinding {
    /**
     * Slot 0 stays for the root. The card view takes 1, the content layout 2, and the four icons 3
     * to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.iv_1, 3);
        sViewsWithIds.put(R.id.iv_2, 4);
        sViewsWithIds.put(R.id.iv_3, 5);
        sViewsWithIds.put(R.id.iv_4, 6);
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ViewExplandMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ViewExplandMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match both the base constructor and the id map. A layout view of
        // another type makes its cast throw.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (CardView) bindings[1],
                (LinearLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4],
                (ImageView) bindings[5], (ImageView) bindings[6]);
        // Clears the root's layout tag so the tree is not mapped again.
        this.rootLayout.setTag(null);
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
