/*
 * Holds the three colour swatch image views of a colour picker and lets a single listener receive
 * all their clicks.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding base of pop_sign_color (ColorPickerPopup): the black, red and blue swatches. */
public abstract class ColorPickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView black;
    @NonNull
    public final ImageView red;
    @NonNull
    public final ImageView blue;

    public ColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView black,
            ImageView red, ImageView blue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.black = black;
        this.red = red;
        this.blue = blue;
    }

    /** sends the swatches' clicks to listener */
    public void bindClicks(View.OnClickListener listener) {
        // All three swatches share one listener, so it must tell them apart by the clicked view,
        // for example by comparing it with black, red or blue. Calling this again replaces the
        // earlier listener on each swatch.
        black.setOnClickListener(listener);
        red.setOnClickListener(listener);
        blue.setOnClickListener(listener);
    }
}
