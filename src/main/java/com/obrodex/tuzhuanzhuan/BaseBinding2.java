/*
 * Abstract data-binding base that adds nothing to ViewDataBinding and only forwards its three
 * constructor arguments.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {
    public BaseBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
