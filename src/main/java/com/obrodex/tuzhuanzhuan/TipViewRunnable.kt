package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.picture.PictureProcessingHomeFragment

/** Shows the first example pair (the one selected at the start) in the home page's compare view once it is laid out. */
class TipViewRunnable(
    private val binding: FragmentPictureProcessingHomeBinding,
    private val fragment: PictureProcessingHomeFragment
) : Runnable {
    override fun run() {
        val example = fragment.example
        binding.compareView.applyCachedBitmaps(example.originDrawableRes1, example.repairedDrawableRes1)
    }
}
