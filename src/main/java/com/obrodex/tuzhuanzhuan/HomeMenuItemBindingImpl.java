/*
 * Concrete binding for a menu entry layout. It locates its views with mapBindings, hands them to
 * the base class and defers drawing. setMenu stores the menu in the base's mMenu, sets a dirty bit
 * and requests a rebind, after which executeBindings fills the icon and title.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu;

/** Binding for layout/home_menu_item.xml, in the shape the data binding compiler generates. */
public class HomeMenuItemBindingImpl extends HomeMenuItemBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        // Slot order differs from HomeMenuBinding2: the title is slot 1 and the icon slot 2,
        // matching the casts in the constructor.
        sViewsWithIds.put(R.id.action_text_view, 3);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HomeMenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third view argument is passed as null; slot 3, the action text view, goes in the
        // fourth.
        super(bindingComponent, root, 0, (TextView) bindings[1], (AppCompatImageView) bindings[2], null,
                (AppCompatTextView) bindings[3]);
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** the menu entry shown: its icon and name */
    @Override
    public void setMenu(HomeMenu menu) {
        this.mMenu = menu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each pass redraws whatever was dirty. A null menu leaves the views untouched, and the
        // action text view is not written here.
        if (mMenu != null) {
            iconView.setImageResource(mMenu.getIcon());
            titleView.setText(mMenu.getNameRes());
        }
    }
}
