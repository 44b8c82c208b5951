/*
 * On a box-mode event, sets refreshFlag, which the record-loaded handler checks to end loading
 * instead of resetting. It then re-queries the current record id with the fragment's list ids.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel

internal class OCRResultPreViewFragmentInitView8(private val `this$0`: OCRResultPreViewFragment) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val mode = p1 as RCEvent.BoxMode
        `this$0`.refreshFlag = true
        val vm: RecordViewModel = `this$0`.viewModel
        val str = `this$0`.bean.id
        val arrayList = `this$0`.listIds
        vm.queryRecord(str, listIds = arrayList)
    }
}
