package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ConstraintBindingImpl: the views its constructor takes. */
public abstract class NoIncludeBindingBase extends ViewDataBinding {

    public NoIncludeBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
