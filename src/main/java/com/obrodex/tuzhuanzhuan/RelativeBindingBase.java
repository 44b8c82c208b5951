/*
 * Stores the two text views of the relative layout handed in by the concrete binding, assigning
 * each one unchanged; no variables or setters are declared.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of RelativeLayoutTextBinding: the views its constructor takes. */
public abstract class RelativeBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvNewHornn;
    @NonNull
    public final TextView tvNewsHorn;

    /**
     * tvNewHornn comes before tvNewsHorn, matching the field order, so both parameters being
     * TextViews means a swapped call still compiles.
     */
    public RelativeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNewHornn, TextView tvNewsHorn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNewHornn = tvNewHornn;
        this.tvNewsHorn = tvNewsHorn;
    }
}
