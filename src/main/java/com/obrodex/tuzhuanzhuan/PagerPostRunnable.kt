package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.CropMoreFragment

/**
 * Once the pages are measured: the factor the crop area shrinks to while the filter panel shows, so the page
 * clears the panel rising where the bottom bar was (each edge moves in by the bar's height).
 */
class PagerPostRunnable(private val fragment: CropMoreFragment, private val binding: CropMoreBinding) : Runnable {
    override fun run() {
        val height = binding.cropView.height
        if (height > 0) {
            fragment.scale = (height - binding.bottomBar.height * 2f) / height
        }
    }
}
