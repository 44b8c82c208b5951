package com.obrodex.tuzhuanzhuan

import android.view.animation.Animation

/** The entry animation's listener of AnimatedBindingFragment: made without state, it has nothing to do at either end. */
class AnimationEndListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
