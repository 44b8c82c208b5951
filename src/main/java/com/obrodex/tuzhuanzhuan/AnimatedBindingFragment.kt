/*
 * Base for dialog fragments pinned to the bottom edge at full width whose root view slides up into
 * place once created. onViewCreated runs the parent setup first, then the subclass's initView,
 * then starts a 400 ms translation, and close simply dismisses.
 */
package com.obrodex.tuzhuanzhuan

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class AnimatedBindingFragment<T : ViewDataBinding>(
    @LayoutRes layoutId: Int
) : BaseBindingDialogFragment<T>(layoutId) {


    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidthRatio(): Float {
        return 1.0f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        binding.root.apply {
            // Y moves from one of the view's own heights below (1f) up to its laid-out position
            // (0f), while X never moves.
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            )
            animation.duration = 400L
            animation.fillAfter = true
            animation.isFillEnabled = true
            startAnimation(animation)
            animation.setAnimationListener(AnimationEndListener())
        }
    }

    abstract fun initView()

    fun close() {
        dismiss()
    }

}
