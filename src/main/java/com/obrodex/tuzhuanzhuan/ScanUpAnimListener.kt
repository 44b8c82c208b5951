/*
 * Animator listener that hides imageRight of the given ScanAnimView when the animation ends;
 * start, cancel and repeat do nothing.
 */
package com.obrodex.tuzhuanzhuan

import android.animation.Animator

import com.obrodex.tuzhuanzhuan.ui.view.ScanAnimView

class ScanUpAnimListener(val view: ScanAnimView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.binding.imageRight.setVisibleOrGone(false)

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }


}
