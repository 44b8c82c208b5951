/*
 * Gives code typed, final references to the card's views. A concrete subclass finds the views and
 * passes them to the constructor once, and ViewDataBinding keeps the root view and the rebinding
 * machinery.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding base of item_package, one package card of the cashier: title, description, prices, mark and tag. */
public abstract class ItemPackageBinding extends ViewDataBinding {
    public final View itemRoot;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final TextView tvDeprecated;
    public final TextView tvPrice;
    public final TextView tvMark;
    public final View tagLayout;
    public final View tagIcon;

    /**
     * The views are stored exactly as passed and the fields are final, so a null argument leaves
     * that field null for the binding's whole life. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public ItemPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemRoot,
                              TextView tvTitle, TextView tvDesc, TextView tvDeprecated, TextView tvPrice,
                              TextView tvMark, View tagLayout, View tagIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvDeprecated = tvDeprecated;
        this.tvPrice = tvPrice;
        this.tvMark = tvMark;
        this.tagLayout = tagLayout;
        this.tagIcon = tagIcon;
    }
}
