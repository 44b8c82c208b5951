/*
 * Abstract data-binding base that passes the binding component, root view and local field count to
 * ViewDataBinding; it keeps no view fields.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {


    public ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
