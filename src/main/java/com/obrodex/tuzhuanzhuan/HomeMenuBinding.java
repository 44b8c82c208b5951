/*
 * Binds a HomeMenu to an icon view and a text view inside a ConstraintLayout row. setMenu stores
 * the menu and raises dirty bit 1, while invalidateAll replaces the flags with bit 2. When either
 * bit is set, executeBindings reads the menu's icon and text resource ids and pushes them to the
 * views. mDirtyFlags is shared between these methods and is only read or written while
 * synchronized on this.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu;

public class HomeMenuBinding extends MenuItemBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a changed menu and bit 2 a full invalidation; starting at -1 keeps every bit set
     * until the first executeBindings clears them.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // Maps view id view_030c to slot 3, which the private constructor casts to the TextView
        // handed to the superclass.
        sViewsWithIds.put(R.id.view_030c, 3);
    }

    public HomeMenuBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 4 slots from the root; the private constructor reads slot 0 as the
        // root layout, slot 1 as the icon and slot 2 as the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.menuIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setMenu(HomeMenu menu) {
        this.mMenu = menu;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setMenu arriving during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        HomeMenu menu = this.mMenu;
        int menuMenuIcon = 0;
        int menuMenuText = 0;
        // Mask 3 covers both bits; for example, after invalidateAll the flags are 2, 2 & 3 = 2, so
        // the menu's ids are read and applied.
        if ((dirtyFlags & 3) != 0 && menu != null) {
            menuMenuText = menu.component3();
            menuMenuIcon = menu.component2();
        }
        if ((dirtyFlags & 3) != 0) {
            this.menuIcon.setImageResource(menuMenuIcon);
            this.menuText.setText(menuMenuText);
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
