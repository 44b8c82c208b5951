/*
 * Holds the five views of a home menu item as public final fields, set once in the constructor,
 * and keeps the bound HomeMenu in menuData for subclasses. setMenu is abstract, so the concrete
 * binding decides how a menu value is stored and shown.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu;

/** Abstract binding base of HomeMenuItemBinding2: the views its constructor takes and the variables its setters keep. */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShadowMore;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout layoutMoreContent;
    @NonNull
    public final com.lihang.ShadowLayout shadowMore;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Protected and never assigned in this class; it stays null until a subclass sets it, so
     * readers must handle null.
     */
    protected HomeMenu menuData;

    public GeneratedBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivShadowMore, android.widget.ImageView iconView, android.widget.LinearLayout layoutMoreContent, com.lihang.ShadowLayout shadowMore, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShadowMore = ivShadowMore;
        this.iconView = iconView;
        this.layoutMoreContent = layoutMoreContent;
        this.shadowMore = shadowMore;
        this.titleView = titleView;
    }

    public abstract void setMenu(HomeMenu value);
}
