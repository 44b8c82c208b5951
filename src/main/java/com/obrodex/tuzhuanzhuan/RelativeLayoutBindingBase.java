/*
 * Abstract data-binding base that forwards the binding component, root view and local field count
 * to ViewDataBinding. It keeps the given RelativeLayout as rootLayout, which can be a different
 * view from the root passed in.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBindingBase extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public RelativeLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView home,
                                        RelativeLayout rootLayout
                                        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
