/*
 * Adapter that ends a stored Animator when the animation-end callback fires.
 */
package com.obrodex.tuzhuanzhuan;

import android.animation.Animator;

import com.obrodex.tuzhuanzhuan.AnimatorHelper.AnimationEndListener;

public class AnimatorEndCallback implements AnimationEndListener {
  public final Animator animator;
  
  public AnimatorEndCallback(EffectsController paramEffectsController, Animator paramAnimator) {
    this.animator = paramAnimator;
  }
  
  @Override
  public void onEnd() {
    // Animator.end() jumps the animation to its end values and notifies its end listeners.
    this.animator.end();
  }
}
