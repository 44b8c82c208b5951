package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.PdfImageItem
import com.obrodex.tuzhuanzhuan.SensorsHelper

class PdfImageVmOnBindData5(private val data: PdfImageItem) : Function0<Unit> {
    override fun invoke() {
        // Same false flag and tracked event as PdfImageVmOnBindData3.
        data.deleteWater(false)
        SensorsHelper.instance.trackClick("PDF预览", resultName = "关闭角标")
    }
}
