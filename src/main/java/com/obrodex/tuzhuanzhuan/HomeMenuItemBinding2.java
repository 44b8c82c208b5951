/*
 * Data binding for a home menu item: it maps the inflated views into an array, hands them to
 * GeneratedBindingBase and tags the root so the binding can be found from it. setMenu stores a
 * HomeMenu and marks it dirty; executeBindings then reads the icon and title resource ids from it
 * and applies them. dirtyFlags, guarded by synchronizing on the binding, records what must be
 * rebound.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu;

public class HomeMenuItemBinding2 extends GeneratedBindingBase {
    public static final SparseIntArray sViews = new SparseIntArray();
    /**
     * Bit 1 means the menu changed and bit 2 means rebind everything; starting at -1 sets every
     * bit.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        sViews.put(R.id.layout_more_content, 3);
        sViews.put(R.id.shadow_more, 4);
        sViews.put(R.id.iv_shadow_more, 5);
    }

    public HomeMenuItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViews));
    }

    // The views are mapped before the super constructor receives them.
    private HomeMenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[3],
                (com.lihang.ShadowLayout) bindings[4], (android.widget.TextView) bindings[2]);
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 still passes the mask test of 3 in executeBindings, so the icon and title
            // are applied on the next pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setMenu(HomeMenu menu) {
        this.menuData = menu;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setMenu arriving mid-bind sets fresh
            // bits for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeMenu menu = this.menuData;
        int titleRes = 0;
        int iconRes = 0;
        if ((dirtyFlags & 3) != 0) {
            // A null menu leaves both resource ids at 0, and those zeros are what get applied.
            if (menu != null) {
                iconRes = menu.component2();
            }
            if (menu != null) {
                titleRes = menu.component3();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.iconView.setImageResource(iconRes);
            this.titleView.setText(titleRes);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the menu can only be set through setMenu.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
