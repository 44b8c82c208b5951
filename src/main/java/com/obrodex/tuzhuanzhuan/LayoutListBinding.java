/*
 * Abstract data-binding base for a list-item layout. It holds the item, action, content and footer
 * containers, a title TextView and a CheckBox as public final fields. Subclasses supply the
 * click-listener binding.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutListBinding extends ViewDataBinding {
    public final LinearLayout actionLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout itemLayout;
    public final TextView titleText;
    public final CheckBox checkBox;

    /**
     * Implementations decide which of the held views receive this listener.
     */
    public abstract void setClickListener(View.OnClickListener listener);

    public LayoutListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout itemLayout, LinearLayout actionLayout, LinearLayout contentLayout, LinearLayout footerLayout, LinearLayout layoutHeader, TextView titleText, CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.checkBox = checkBox;
    }
}
