/*
 * Completes a view's exit transition once its animation ends: it clears the view's animation,
 * tells the parent the transition is over, then notifies the callback.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.view.ViewGroup;

public class EndViewTransitionListener implements CancelSignal.AnimationEndListener {
    public final EffectsController.Callback callback;
    public final ViewGroup parent;
    public final View target;

    @Override // CancelSignal.AnimationEndListener
    public void onTransitionEnd() {
        this.target.clearAnimation();
        this.parent.endViewTransition(this.target);
        this.callback.onEnd();
    }

    /**
     * The EffectsController argument is not stored; only the view, its parent and the callback are
     * kept.
     */
    public EndViewTransitionListener(EffectsController effectsController, View view, ViewGroup viewGroup, EffectsController.Callback callback) {
        this.target = view;
        this.parent = viewGroup;
        this.callback = callback;
    }
}
