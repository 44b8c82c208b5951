/*
 * Declares the three views that every option-row binding exposes and gives callers an inflate
 * entry point; the concrete class reads the views from the layout and passes them to the
 * constructor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Base type of an option row (icon, name, selection mark) of the ID-photo and count menus (impl: ItemIdPhotoOptionsBindingImpl). */
public abstract class ItemIdPhotoOptionsBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final ImageView ivSelect;
    public final TextView tvName;

    public ItemIdPhotoOptionsBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivIcon,
            ImageView ivSelect,
            TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }

    /**
     * DataBindingUtil.inflate looks up the binding registered for item_id_photo_options, so the
     * object returned is the concrete subclass, typed here as this base; attachToRoot is passed
     * straight through to the inflater.
     */
    public static ItemIdPhotoOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_id_photo_options, root, attachToRoot);
    }
}
