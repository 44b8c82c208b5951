package com.obrodex.tuzhuanzhuan

import android.animation.ValueAnimator
import com.obrodex.tuzhuanzhuan.ui.fragment.PdfTransformResultDecryptionViewModel

/** Hands each step of the result screen's progress animation to the view model's page number. */
class ProgressAnimatorListener(private val viewModel: PdfTransformResultDecryptionViewModel) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        viewModel.pageNumber.value = animation.animatedValue as Int
    }
}
