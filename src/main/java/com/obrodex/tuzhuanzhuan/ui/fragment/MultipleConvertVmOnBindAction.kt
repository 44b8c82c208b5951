/*
 * Row click callback that logs a click event, then hands a one-item list of its result to the
 * adapter's result callback, if set.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.OcrResultAdapter
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

class MultipleConvertVmOnBindAction(
    private val adapter: OcrResultAdapter,
    private val data: RCOcrResultBean
): () -> Unit {
    override fun invoke() {
        SensorsHelper.trackClick(title = "扫描结果", name = "查看识别结果")
        adapter.resultCallback?.invoke(mutableListOf(data))
    }
}
