package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.PdfImageItem
import com.obrodex.tuzhuanzhuan.SensorsHelper

class PdfImageVmOnBindData4(private val data: PdfImageItem) : Function0<Unit> {
    override fun invoke() {
        // Passes true; the 关闭角标 handlers pass false.
        data.deleteWater(true)
        SensorsHelper.instance.trackClick("PDF预览", resultName = "移除角标")
    }
}
