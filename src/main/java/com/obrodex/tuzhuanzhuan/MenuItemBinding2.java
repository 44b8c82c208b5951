/*
 * Abstract data-binding base for a home menu row: it holds three views fixed at construction and
 * one HomeMenu variable, and leaves setMenu to the concrete subclass.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu;

/** Abstract binding base of HomeMenuBinding: the views its constructor takes and the variables its setters keep. */
public abstract class MenuItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView ivFree;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final AppCompatTextView menuText;
    /**
     * Stays null until the subclass's setMenu stores a value; getMenu only reads it back.
     */
    protected HomeMenu mMenu;

    /**
     * Stores the views in parameter order without checks; ivFree is a plain TextView while
     * menuText is an AppCompatTextView.
     */
    public MenuItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView ivFree, AppCompatImageView menuIcon, AppCompatTextView menuText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFree = ivFree;
        this.menuIcon = menuIcon;
        this.menuText = menuText;
    }

    public abstract void setMenu(HomeMenu value);

    public HomeMenu getMenu() {
        return mMenu;
    }
}
