/*
 * Shows a dialog whose animationView plays the corver raw animation, with images from loading/,
 * repeating without end. Hiding cancels playback, and dismissing also clears the animation.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.LayoutInflater
import com.obrodex.frame.R

class LoadingDialog3(context: Context) :
    BaseDialog<DialogLoadingBinding>(
        context,
        LayoutInflater.from(context).inflate(R.layout.better_dialog_loading, null),
        false
    ) {

    init {
        binding.animationView.apply {
            // Caching is turned off and any running animation is cancelled before the new source
            // is set.
            setCacheComposition(false)
            cancelAnimation()
            setImageAssetsFolder("loading/")
            setAnimation(R.raw.corver)
            // loop forever
            repeatCount = -1
        }
    }

    override fun onHide() {
        binding.animationView.cancelAnimation()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (binding.animationView.isAnimating)
            binding.animationView.cancelAnimation()
        binding.animationView.clearAnimation()
    }

}
