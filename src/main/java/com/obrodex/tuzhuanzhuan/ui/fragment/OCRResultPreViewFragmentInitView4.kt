/*
 * Stores a delivered record and restarts at entry 0: index is reset before the refresh, so
 * showIndex shows entry 0. Unlike the refreshFlag path, correction is always reset here and boxes
 * are redrawn.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

internal class OCRResultPreViewFragmentInitView4(
    private val `this$0`: OCRResultPreViewFragment
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        this.`this$0`.bean = p1 as RCOcrRecordBean
        this.`this$0`.index = 0
        this.`this$0`.requestRefresh()
        this.`this$0`.loadCorrectionData()
        this.`this$0`.showIndex(this.`this$0`.index)
        this.`this$0`.resetCorrection()
        this.`this$0`.refreshBoxes()
        this.`this$0`.setupListeners()
        this.`this$0`.bindPreview()
    }
}
