/*
 * Keeps the icon row and the menu frame of a file item as public final fields, set once by the
 * constructor after the ViewDataBinding base takes the binding component, root and count of
 * observed fields.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of FileItemBinding: the views its constructor takes. */
public abstract class AbstractFileItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout iconLayout;
    @NonNull
    public final FrameLayout menuLayout;

    public AbstractFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout iconLayout, FrameLayout menuLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLayout = iconLayout;
        this.menuLayout = menuLayout;
    }
}
