/*
 * Supplies a slide-in animation that moves a view from the right, one root-view width away, to its
 * resting place.
 */
package com.obrodex.tuzhuanzhuan

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInAnimation : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        // The start offset is the root view's width; a width of 0 before layout means no visible
        // slide.
        return arrayOf(ObjectAnimator.ofFloat(view, "translationX", view.rootView.width.toFloat(), 0f).apply {
            duration = 400
            // A decelerate factor of 1.8 makes the motion slow sharply near the end.
            interpolator = DecelerateInterpolator(1.8f)
        })
    }
}
