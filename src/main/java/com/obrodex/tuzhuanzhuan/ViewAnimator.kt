package com.obrodex.tuzhuanzhuan

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/** Draws the eye to a view that needs the user's attention (the agreement row before logging in). */
object ViewAnimator {
    /**
     * Shrinks [view] to [scaleSmall], grows it to [scaleLarge] and rocks it by [shakeDegrees] either way,
     * over [duration] ms, ending where it started.
     */
    @JvmStatic
    fun shake(view: View, scaleSmall: Float, scaleLarge: Float, shakeDegrees: Float, duration: Long) {
        val scale = arrayOf(0f to 1f, 0.1f to scaleSmall, 0.3f to scaleLarge, 0.9f to scaleLarge, 1f to 1f)
        fun keyframes(values: Array<Pair<Float, Float>>) = values.map { Keyframe.ofFloat(it.first, it.second) }.toTypedArray()
        val rotation = (0..10).map { i -> i / 10f to if (i == 0 || i == 10) 0f else if (i % 2 == 1) -shakeDegrees else shakeDegrees }
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofKeyframe(View.SCALE_X, *keyframes(scale)),
            PropertyValuesHolder.ofKeyframe(View.SCALE_Y, *keyframes(scale)),
            PropertyValuesHolder.ofKeyframe(View.ROTATION, *keyframes(rotation.toTypedArray()))
        ).setDuration(duration).start()
    }
}
