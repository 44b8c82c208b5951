/*
 * Abstract binding that holds a function entry's icon, name and badge views and fills the first
 * two straight from a HomeMenu.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu;

/** Binding base of vm_home_func (HomeFunctionVm): a tool class entry with its icon, name and badge. */
public abstract class HomeFunctionItemBinding extends ViewDataBinding {
    public final AppCompatImageView menuIcon;
    public final TextView menuText;
    public final AppCompatImageView ivFree;
    protected HomeMenu mMenu;

    public HomeFunctionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView menuIcon, TextView menuText, AppCompatImageView ivFree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuIcon = menuIcon;
        this.menuText = menuText;
        this.ivFree = ivFree;
    }

    public HomeMenu getMenu() {
        return mMenu;
    }

    /** shows the entry's icon and name */
    public void setMenu(HomeMenu menu) {
        // Runs at once on the caller's thread, with no dirty flag or rebind. menu must not be null
        // because it is dereferenced right away. ivFree is left as it was.
        mMenu = menu;
        menuIcon.setImageResource(menu.getIcon());
        menuText.setText(menu.getNameRes());
    }
}
