/*
 * Keeps four views of an item layout as final public fields, each filled once by the subclass's
 * constructor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ItemLayoutBindingImpl: the views its constructor takes. */
public abstract class ViewBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView itemVipLine;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final RelativeLayout vipBottomLine;
    @NonNull
    public final TextView editLayout;

    /**
     * The views arrive already cast by the subclass. A null argument leaves its field null despite
     * the NonNull mark.
     */
    public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView itemVipLine, TextView itemTitle, RelativeLayout vipBottomLine, TextView editLayout) {
        // The local field count is passed on to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemVipLine = itemVipLine;
        this.itemTitle = itemTitle;
        this.vipBottomLine = vipBottomLine;
        this.editLayout = editLayout;
    }
}
