/*
 * Shows the scan overlay of an OcrResultFragment, then slides its left image down over one second
 * with ScanAnimListener attached.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.animation.ObjectAnimator
import com.obrodex.tuzhuanzhuan.OcrResultFragment
import com.obrodex.tuzhuanzhuan.ScanAnimListener
import com.obrodex.tuzhuanzhuan.ScanLayoutBinding2
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import kotlinx.coroutines.delay

//开始扫描动画
suspend fun OcrResultFragment.startScanAnim() {
    (binding as ScanLayoutBinding2).scanAnimView.setVisibleOrGone(true)
    delay(50)
    val scanView = (binding as ScanLayoutBinding2).scanAnimView
    scanView.binding.imageLeft.setVisibleOrGone(true)
    // Subtracting the image height stops its bottom edge at the offset, so an offset of 800 and a
    // height of 100 ends the slide at 700.
    val scanOffset = scanView.scanOffset - scanView.binding.imageLeft.measuredHeight
    ObjectAnimator.ofFloat(scanView.binding.imageLeft, "translationY", 0F, scanOffset.toFloat()).apply {
        addListener(ScanAnimListener(scanView))
        duration = 1_000
        start()
    }
}
