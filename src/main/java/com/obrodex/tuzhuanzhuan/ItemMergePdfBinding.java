/*
 * Stores, final and unchanged, the five views that a concrete subclass finds in a merge row's
 * layout, so a row can show either its file part or its add tile.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding base of vm_merge_pdf (MergePdfItem): a chosen file (name, size, delete) or the add tile. */
public abstract class ItemMergePdfBinding extends ViewDataBinding {
    public final LinearLayout llContent;
    public final TextView tvName;
    public final TextView tvSize;
    public final ImageView ivDelete;
    public final LinearLayout llAdd;

    /**
     * The view arguments are stored in the order given, so a subclass must pass them as content,
     * name, size, delete, then add.
     */
    public ItemMergePdfBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent,
                               TextView tvName, TextView tvSize, ImageView ivDelete, LinearLayout llAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.ivDelete = ivDelete;
        this.llAdd = llAdd;
    }
}
