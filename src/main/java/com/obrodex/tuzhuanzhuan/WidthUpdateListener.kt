package com.obrodex.tuzhuanzhuan

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/** Gives view the animator's current value as its width on every frame. */
class WidthUpdateListener(
    private val animator: ValueAnimator,
    private val layoutParams: ViewGroup.LayoutParams,
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layoutParams.width = (animator.animatedValue as Float).toInt()
        view.layoutParams = layoutParams
    }
}
