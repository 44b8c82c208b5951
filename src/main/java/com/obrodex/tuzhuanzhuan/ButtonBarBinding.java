/*
 * Abstract data-binding base for a layout with ten buttons. The constructor stores each passed
 * button in its own final field. A concrete subclass implements setClickListener, which is
 * expected to fill the shared clickListener variable that callers and the layout read.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonOne;
    @NonNull
    public final Button buttonTwo;
    @NonNull
    public final Button buttonThree;
    @NonNull
    public final Button buttonFour;
    @NonNull
    public final Button buttonFive;
    @NonNull
    public final Button buttonSix;
    @NonNull
    public final Button buttonSeven;
    @NonNull
    public final Button buttonEight;
    @NonNull
    public final Button buttonNine;
    @NonNull
    public final Button buttonTen;
    // variables
    public View.OnClickListener clickListener;

    /**
     * Argument order decides which view lands in which field, so a subclass must pass the buttons
     * in the same order it resolved them. The first three arguments go unchanged to
     * ViewDataBinding.
     */
    public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonOne
        , Button buttonTwo
        , Button buttonThree
        , Button buttonFour
        , Button buttonFive
        , Button buttonSix
        , Button buttonSeven
        , Button buttonEight
        , Button buttonNine
        , Button buttonTen
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
        this.buttonEight = buttonEight;
        this.buttonNine = buttonNine;
        this.buttonTen = buttonTen;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
