/*
 * Reacts only to the end of the downward scan: it swaps the visible images on scanView's binding
 * and starts a one-second upward translation.
 */
package com.obrodex.tuzhuanzhuan

import android.animation.Animator
import android.animation.ObjectAnimator
import com.obrodex.tuzhuanzhuan.ui.view.ScanAnimView

/**
 * Starts the upward pass when the downward animation ends, so the two passes alternate through
 * ScanUpAnimListener.
 */
class ScanAnimListener(@JvmField val scanView: ScanAnimView) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        with(scanView) {
            // 动画结束之后切换上下方的图片，并去除向下的扫描动画
            binding.imageLeft.setVisibleOrGone(false)
            binding.imageRight.setVisibleOrGone(true)
            // 开始向上的扫描动画
            val start = 0F
            // Upward distance is scanOffset minus imageRight's height; for example offset 800 and
            // height 200 give end -600, moving the image 600 pixels up.
            val end = -(scanOffset.toFloat() - binding.imageRight.measuredHeight)
            val animBack = ObjectAnimator.ofFloat(binding.imageRight, "translationY", start, end)
            // Attached before start so ScanUpAnimListener sees this pass finish.
            animBack.addListener(ScanUpAnimListener(this))
            animBack.duration = 1000
            animBack.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
