/*
 * Abstract data-binding base for a one-image layout. It forwards only the component, root and
 * field count to ViewDataBinding.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {

    public ImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
