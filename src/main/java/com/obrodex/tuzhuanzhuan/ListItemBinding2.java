/*
 * Base data-binding class for a list row layout. It holds final references to the row's views
 * (buttons, icons, checkbox, text and two login markers) and a click-listener variable. The view
 * references are fixed once the constructor runs. The listener is read here, and setting it is
 * left to the abstract setter.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding2 extends ViewDataBinding {
    public final AppCompatImageButton backButton;

    public final AppCompatImageView icon;

    public final RelativeLayout container;

    public final AppCompatCheckBox checkBox;

    public final LinearLayout infoLayout;

    public final AppCompatImageView thumbnail;

    public final AppCompatImageView badge;

    public final TextView title;

    public final TextView subtitle;

    /** the "last used" marks on the phone login and WeChat login entries */
    public final View oldLoginPhone;

    public final View oldLoginWechat;

    /**
     * Backing field for the clickListener layout variable, returned as-is by getClickListener and
     * null until a listener is assigned.
     */
    public View.OnClickListener mClickListener;

    public ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageButton backButton, AppCompatImageView icon, RelativeLayout container, AppCompatCheckBox checkBox,
                               LinearLayout infoLayout, AppCompatImageView thumbnail, AppCompatImageView badge, TextView title, TextView subtitle,
                               TextView label, View oldLoginPhone, View oldLoginWechat) {
        // ViewDataBinding receives the binding component, the root view and the number of
        // observable local fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.icon = icon;
        this.container = container;
        this.checkBox = checkBox;
        this.infoLayout = infoLayout;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.oldLoginPhone = oldLoginPhone;
        this.oldLoginWechat = oldLoginWechat;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Abstract, so each concrete binding decides how a new listener is stored and applied to the
     * views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
