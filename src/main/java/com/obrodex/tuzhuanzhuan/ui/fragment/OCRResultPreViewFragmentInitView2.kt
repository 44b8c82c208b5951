/*
 * Handles a loaded record: it stores the record on the fragment, shows its name, then refreshes
 * and reloads correction data. If refreshFlag was set, as the box-mode handler does before
 * re-querying, the flag is cleared and loading ends. Otherwise correction is reset, boxes are
 * redrawn and the current index is shown again. Listeners and preview are bound last in both
 * cases.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.FragmentOcrResultBinding2

internal class OCRResultPreViewFragmentInitView2(
    private val `this$0`: OCRResultPreViewFragment,
    private val `$dataBinding`: FragmentOcrResultBinding2
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val bean = p1 as RCOcrRecordBean
        this.`this$0`.bean = bean
        this.`$dataBinding`.recordName.setText(bean.recordName)
        this.`this$0`.requestRefresh()
        this.`this$0`.loadCorrectionData()
        if (this.`this$0`.refreshFlag) {
            this.`this$0`.refreshFlag = false
            this.`this$0`.setLoading(false)
        } else {
            this.`this$0`.resetCorrection()
            this.`this$0`.refreshBoxes()
            val fragment = this.`this$0`
            fragment.showIndex(fragment.index)
        }
        this.`this$0`.setupListeners()
        this.`this$0`.bindPreview()
    }
}
