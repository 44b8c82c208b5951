/*
 * Holds two buttons, an image view and a title text view of one layout as final fields, each set
 * once by the constructor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of DialogButtonsBinding: the views its constructor takes. */
public abstract class BaseDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLeft;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final AppCompatImageView flLeft;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The parameter order is btnLeft, btnRight, flLeft, tvTitle; the two Buttons share a type, so
     * passing them swapped still compiles and the sides change places.
     */
    public BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLeft, Button btnRight, AppCompatImageView flLeft, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.flLeft = flLeft;
        this.tvTitle = tvTitle;
    }
}
