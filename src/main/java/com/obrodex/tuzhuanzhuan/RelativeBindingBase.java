package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of RelativeLayoutTextBinding: the views its constructor takes. */
public abstract class RelativeBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView view0630;
    @NonNull
    public final TextView view0632;

    public RelativeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView view0630, TextView view0632) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view0630 = view0630;
        this.view0632 = view0632;
    }
}
