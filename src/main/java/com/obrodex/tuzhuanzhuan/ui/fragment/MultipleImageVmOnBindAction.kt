/*
 * Click callback for one image row: logs a click event and reports a one-item list with its result
 * to the adapter's selection-changed callback, if set.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.MultipleImageAdapter
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

class MultipleImageVmOnBindAction(
    private val adapter: MultipleImageAdapter,
    private val data: RCOcrResultBean
): () -> Unit{
    override fun invoke() {
        SensorsHelper.trackClick(title = "扫描结果", name = "查看识别结果")
        adapter.onSelectionChanged?.invoke(mutableListOf(data))
    }
}
