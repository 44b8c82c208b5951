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
    public final TextView menuIcon;
    @NonNull
    public final AppCompatImageView menuText;
    @NonNull
    public final AppCompatTextView slot2;
    protected HomeMenu mMenu;

    public MenuItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView menuIcon, AppCompatImageView menuText, AppCompatTextView slot2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuIcon = menuIcon;
        this.menuText = menuText;
        this.slot2 = slot2;
    }

    public abstract void setMenu(HomeMenu value);
}
