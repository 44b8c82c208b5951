/*
 * Abstract data-binding base that only passes its object, root view and update count to
 * ViewDataBinding.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLayoutBinding extends ViewDataBinding {
    public AbstractLayoutBinding(Object object, View view, int numUpdates) {
        super(object, view, numUpdates);
    }
}
