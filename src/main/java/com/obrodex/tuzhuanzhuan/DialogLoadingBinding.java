/*
 * Declares the abstract binding base for the loading dialog layout, exposing its Lottie animation
 * view as a public field that subclasses supply through the constructor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Binding base of better_dialog_loading, the loading dialog: its looping animation. */
public abstract class DialogLoadingBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;

    public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored as given; the implementing subclass passes the view from its mapped slot.
        this.animationView = animationView;
    }
}
