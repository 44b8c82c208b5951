/*
 * Binding that maps the four views of a menu entry layout and shows a HomeMenu's icon and name.
 * setMenu and invalidateAll only set a dirty bit and request a rebind. The later executeBindings
 * pass is what writes the views.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu;

/** Binding for layout/home_menu_item2.xml (a home menu entry with its badge), in the shape the data binding compiler generates. */
public class HomeMenuBinding2 extends ViewDataBinding {
    /**
     * Slot 0 is the root FrameLayout; the three ids map to slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.iv_free, 3);
    }
    private final FrameLayout mboundView0;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView ivFree;
    private HomeMenu mMenu;
    /**
     * A single bit 0x1 covers everything; starting at -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public HomeMenuBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.ivFree = (TextView) bindings[3];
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
        // Always false, so setMenu is the only way to supply the menu.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** the menu entry shown: its icon and name */
    public void setMenu(HomeMenu menu) {
        this.mMenu = menu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, so each pass rewrites both views whatever was
        // marked dirty.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null menu leaves the icon and title as they were rather than blanking them. ivFree is
        // never written by this binding.
        if (mMenu != null) {
            iconView.setImageResource(mMenu.getIcon());
            titleView.setText(mMenu.getNameRes());
        }
    }
}
