/*
 * Holds the eleven views of a record row as final fields, filled once by a concrete subclass's
 * constructor call; this class itself neither inflates a layout nor binds data.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding base of item_ocr_record (a record row of OcrRecordViewHolder and RecordViewHolder): the views they read. */
public abstract class ItemOcrRecordBinding extends ViewDataBinding {
    @NonNull
    public final View btnAction;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View rrDes;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final ImageView btnMenu;
    @NonNull
    public final ImageView btnCheck;
    @NonNull
    public final View viewAlpha;

    /**
     * The views are stored in exact parameter order: action button, image, name, type, count,
     * time, description box and its text, menu button, check mark, then the overlay view; a
     * subclass that passes them in another order puts a view behind the wrong field.
     */
    public ItemOcrRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnAction, ImageView ivImage,
            TextView tvName, TextView tvType, TextView tvCount, TextView tvTime, View rrDes, TextView tvDes, ImageView btnMenu,
            ImageView btnCheck, View viewAlpha) {
        // _localFieldCount goes to ViewDataBinding untouched.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvType = tvType;
        this.tvCount = tvCount;
        this.tvTime = tvTime;
        this.rrDes = rrDes;
        this.tvDes = tvDes;
        this.btnMenu = btnMenu;
        this.btnCheck = btnCheck;
        this.viewAlpha = viewAlpha;
    }
}
