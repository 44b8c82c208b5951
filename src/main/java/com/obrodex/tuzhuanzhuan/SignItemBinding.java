/*
 * Holds the two views of one saved-signature row. The generated subclass passes them to the
 * constructor, which keeps them in final fields, so a row's picture and delete button stay fixed
 * for the binding's life; the other arguments go unchanged to ViewDataBinding.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding base of vm_sign (RCSetSignFragment.SignVm): a saved signature's picture and its delete button. */
public abstract class SignItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView ivDelete;

    public SignItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage,
            ImageView ivDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.ivDelete = ivDelete;
    }
}
