package com.obrodex.tuzhuanzhuan

import android.animation.Animator
import android.view.View

/**
 * Creates the animators to run on a view.
 */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator>
}
